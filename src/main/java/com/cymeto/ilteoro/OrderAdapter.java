/*
 * Binds OrderData rows into a RecyclerView, showing each row's client name in the area text view.
 * The list is held by reference, so the owner changes it in place and then notifies the adapter.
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

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder>  {

    Context context;
    ArrayList<OrderData> orderData;
    private int itemLayout;

    public OrderAdapter(Context context, ArrayList<OrderData> orderData, int itemLayout) {
        this.context = context;
        this.orderData = orderData;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderData data = orderData.get(position);

        // Runs each time a recycled view is bound, so the text and tag are overwritten with the
        // current row every time.
        holder.area.setText(data.getClient_name());
        holder.itemView.setTag(data);

    }

    @Override
    public int getItemCount() {
        return orderData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView area, order_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Only area is looked up, so the item layout must contain R.id.area or the setText
            // call in onBindViewHolder throws.
            area = (TextView) itemView.findViewById(R.id.area);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

    }
}
