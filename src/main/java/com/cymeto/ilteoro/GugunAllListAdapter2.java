/*
 * Shows each district's gugun_name in a list. Unlike GugunAllListAdapter, it has no click
 * callback, so a tap only binds the list again.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GugunAllListAdapter2 extends RecyclerView.Adapter<GugunAllListAdapter2.ViewHolder> {

    Context context;
    ArrayList<GugunData> tagData;
    private boolean flag = true;
    private ArrayList<GugunData> select_tag = new ArrayList<>();
    private int itemLayout;

    public GugunAllListAdapter2(Context context, ArrayList<GugunData> tagData, int itemLayout){
        this.context = context;
        this.tagData = tagData;
        this.itemLayout = itemLayout;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Non-recyclable holders: each position keeps its own holder instead of sharing a reused
        // one.
        holder.setIsRecyclable(false);

        GugunData item = tagData.get(position);
        holder.check.setText(item.getGugun_name());

        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only effect of a tap on the name is to bind every row again.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return tagData.size();
    }

    public ArrayList<GugunData> getTagData(){
        // Returns the select_tag field itself rather than a copy.
        return select_tag;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row gets the holder's empty onClick, so a tap on the row outside the check view
            // does nothing.
            itemView.setOnClickListener(this);

            check = itemView.findViewById(R.id.check);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
