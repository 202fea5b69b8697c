/*
 * Lists districts as entries made of the name followed by " 전체". A tap on an entry is reported to
 * a SearchAreaActivity.ItemClickListener along with that district's name, latitude and longitude
 * strings. After the callback the whole list is bound again.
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

public class GugunAllListAdapter extends RecyclerView.Adapter<GugunAllListAdapter.ViewHolder> {

    Context context;
    ArrayList<GugunData> tagData;
    private boolean flag = true;
    private ArrayList<GugunData> select_tag = new ArrayList<>();
    private int itemLayout;
    /**
     * Receives every tap. It must be non-null, because the row's click handler calls it without a
     * check.
     */
    SearchAreaActivity.ItemClickListener itemClickListener;

    public GugunAllListAdapter(Context context, ArrayList<GugunData> tagData, int itemLayout, SearchAreaActivity.ItemClickListener itemClickListener){
        this.context = context;
        this.tagData = tagData;
        this.itemLayout = itemLayout;
        this.itemClickListener = itemClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks the holder as non-recyclable, so RecyclerView does not reuse it for other
        // positions.
        holder.setIsRecyclable(false);

        GugunData item = tagData.get(position);
        // The suffix is added to the display text only; the listener still receives the bare
        // gugun_name.
        holder.check.setText(item.getGugun_name()+" 전체");

        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Latitude and longitude are passed as the strings stored in GugunData, without
                // parsing.
                itemClickListener.onClick(item.getGugun_name(), item.getGugun_lat(), item.getGugun_lon());
                // Runs after the listener returns and binds every row again.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return tagData.size();
    }

    /**
     * Returns the adapter's own select_tag list, not a copy, so changes made by the caller affect
     * the adapter.
     */
    public ArrayList<GugunData> getTagData(){
        return select_tag;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            check = itemView.findViewById(R.id.check);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
