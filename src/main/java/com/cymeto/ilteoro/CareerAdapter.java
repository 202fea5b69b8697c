/*
 * Lists CareerData entries, each row showing the entry's content with a delete button. Deleting
 * removes the entry from the list shared with the caller, tells RecyclerView which row went away
 * and which rows shifted, and calls the registered listener once the list becomes empty.
 * get_career hands back that same list so the caller can read what remains.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CareerAdapter extends RecyclerView.Adapter<CareerAdapter.ViewHolder> {

    Context context;
    ArrayList<CareerData> careerData;
    private int itemLayout;

    public CareerAdapter(Context context, ArrayList<CareerData> careerData, int itemLayout) {
        this.context = context;
        this.careerData = careerData;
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
    public void onBindViewHolder(@NonNull @NotNull CareerAdapter.ViewHolder holder, int position) {

        CareerData item = careerData.get(position);
        holder.content.setText(item.getContent());

        // The listener is set again on every bind, so a recycled row's button acts on the position
        // it was bound to last.
        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                careerData.remove(position);
                notifyItemRemoved(position);
                // Rows after the removed one move up. For example, removing position 1 of 4 leaves
                // 3 items, so a range of 3 − 1 = 2 rows starting at position 1 is marked changed
                // and rebound with their new positions.
                notifyItemRangeChanged(position, careerData.size() - position);

                // Fires only on the delete that empties the list, not on every removal.
                if(careerData.size() == 0){
                    listener.onItemDelete();
                }
            }
        });

        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return careerData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private  TextView content;
        private ImageView delete_button;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView) ;

            content = itemView.findViewById(R.id.content);
            delete_button = itemView.findViewById(R.id.delete_button);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    /**
     * The listener is stored here and called from the delete handler in onBindViewHolder.
     */
    public void setOnItemDeleteListener(itemDeleteListener2 l){
        this.listener = l;
    }
    private itemDeleteListener2 listener = null;
    public interface itemDeleteListener2{
        void onItemDelete();
    }


    public ArrayList<CareerData> get_career(){
        return careerData;
    }
}
