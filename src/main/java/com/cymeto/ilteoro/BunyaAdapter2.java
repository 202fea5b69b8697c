/*
 * Shows each BunyaData in a list as one row whose text view carries the item's bunya_name. The
 * adapter keeps the caller's list and a layout id: onCreateViewHolder inflates that layout and the
 * holder looks up the text view once, then onBindViewHolder fills it for each position and
 * attaches the item as the row's tag. The row count follows the list's size, so the caller must
 * notify the adapter after changing the list.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BunyaAdapter2 extends RecyclerView.Adapter<BunyaAdapter2.ViewHolder> {

    Context context;
    ArrayList<BunyaData> tagData;
    /**
     * Layout resource inflated for every row; it must contain a view with id check, because the
     * holder looks it up there.
     */
    private int itemLayout;

    public BunyaAdapter2(Context context, ArrayList<BunyaData> tagData, int itemLayout) {
        this.context = context;
        this.tagData = tagData;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BunyaAdapter2.ViewHolder holder, int position) {

        BunyaData item = tagData.get(position);
        holder.check.setText(item.getBunya_name());

        // Storing the item as the row's tag lets code that holds only the row view recover the
        // bound data.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return tagData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView check;


        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView) ;

            // Looked up once per holder, so binding a recycled row only has to set its text.
            check = itemView.findViewById(R.id.check);

            itemView.setOnClickListener(this) ;
        }

        @Override
        public void onClick(View view) {
        }

    }

}
