/*
 * Lists MapBunyaData items as tappable tag chips in a RecyclerView and reports taps to a
 * MapFragment.ItemClickListener. A chip is styled as selected when its check flag is "Y" and as
 * unselected otherwise. The adapter never changes that flag itself; it only passes the tapped
 * item's bunya_name to the listener.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BunyaAdapter extends RecyclerView.Adapter<BunyaAdapter.ViewHolder> {
    Context context;
    ArrayList<MapBunyaData> tagData;
    private int itemLayout;
    MapFragment.ItemClickListener itemClickListener;

    public BunyaAdapter(Context context, ArrayList<MapBunyaData> tagData, int itemLayout, MapFragment.ItemClickListener itemClickListener) {
        this.context = context;
        this.tagData = tagData;
        this.itemLayout = itemLayout;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MapBunyaData item = tagData.get(position);
        holder.check.setText(item.getBunya_name());

        // check must not be null; any value other than "Y" gets the unselected style.
        if (item.getCheck().equals("Y")) {
            holder.check.setBackgroundResource(R.drawable.main_color_button);
            holder.check.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.check.setBackgroundResource(R.drawable.tag_unselect2);
            holder.check.setTextColor(Color.parseColor("#28293D"));
        }

        // The listener is set again on every bind, so a recycled chip reports the item bound to it
        // now, not the one it first showed.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(item.getBunya_name());
            }
        });
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return tagData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
