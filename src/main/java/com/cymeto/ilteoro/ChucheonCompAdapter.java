/*
 * Binds recommended-company rows, each showing a name, an address and an action button. The type
 * string fixed at construction decides the button's background and two texts and which screen it
 * opens: "1" opens ApplyInterviewActivity, any other value opens WorkerApplyActivity, each
 * receiving the company's comp_idx as an extra. The adapter reads the list it was given, so the
 * owner changes that list and notifies.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ChucheonCompAdapter extends RecyclerView.Adapter<ChucheonCompAdapter.ViewHolder> {

    Context context;
    ArrayList<ChuchunCompData> compData;
    private int itemLayout;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in onBindViewHolder and
     * in the click handler.
     */
    private String type = "";

    public ChucheonCompAdapter(Context context, ArrayList<ChuchunCompData> compData, int itemLayout , String type) {
        this.context = context;
        this.compData = compData;
        this.itemLayout = itemLayout;
        this.type = type;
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
    public void onBindViewHolder(@NonNull @NotNull ChucheonCompAdapter.ViewHolder holder, int position) {

        ChuchunCompData item = compData.get(position);

        holder.comp_name.setText(item.getComp_name());
        holder.comp_addr.setText(item.getComp_addr());

        // Both branches set the background and both texts, so a recycled row never keeps the other
        // mode's look.
        if(type.equals("1")){
            holder.sosok_button.setBackgroundResource(R.drawable.main_color_button);
            holder.button_text1.setText("면접요청");
            holder.button_text2.setText("(구직자)");
        }else{
            holder.sosok_button.setBackgroundResource(R.drawable.green_layout);
            holder.button_text1.setText("인력요청");
            holder.button_text2.setText("(업체문의)");
        }


        holder.sosok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context passed in by ChcheonSelectCompActivity is that activity, so
                // startActivity works without a new-task flag.
                if(type.equals("1")){
                    Intent intent = new Intent(context , ApplyInterviewActivity.class);
                    // The item is captured at bind time, so the click sends the comp_idx of the
                    // item the row currently shows.
                    intent.putExtra("comp_idx" , item.getComp_idx());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context , WorkerApplyActivity.class);
                    intent.putExtra("comp_idx" , item.getComp_idx());
                    context.startActivity(intent);
                }

            }
        });


        // Storing the item as the row's tag lets code that holds only the row view recover its
        // company data.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return compData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView comp_name , comp_addr , button_text1 , button_text2;
        private LinearLayout sosok_button;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView) ;

            comp_name = itemView.findViewById(R.id.comp_name);
            comp_addr = itemView.findViewById(R.id.comp_addr);
            sosok_button = itemView.findViewById(R.id.sosok_button);
            button_text1 = itemView.findViewById(R.id.button_text1);
            button_text2 = itemView.findViewById(R.id.button_text2);

            itemView.setOnClickListener(this) ;
        }

        @Override
        public void onClick(View view) {
        }

    }


}
