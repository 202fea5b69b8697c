/*
 * Shows each CompData as a checkbox labelled with the company name and keeps select_check, the
 * companies currently ticked. After every tick or untick it reports that whole list to the
 * AttendFragment.ItemClickListener. Each row's listener works on the item bound at that position.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SosokListAdapter extends RecyclerView.Adapter<SosokListAdapter.ViewHolder> {
    Context context;
    ArrayList<CompData> CompData;
    private int itemLayout;
    AttendFragment.ItemClickListener itemClickListener;

    /**
     * Holds copies of ticked rows with only the index and name; the listener is handed this same
     * list object each time, not a copy.
     */
    private ArrayList<CompData> select_check = new ArrayList<>();
    private boolean flag = true;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            check = (CheckBox) itemView.findViewById(R.id.check);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public SosokListAdapter(Context context, ArrayList<CompData> CompData, int itemLayout, AttendFragment.ItemClickListener itemClickListener) {
        this.context = context;
        this.CompData = CompData;
        this.itemLayout = itemLayout;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SosokListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new SosokListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Holders are kept out of the recycling pool, so one row's checked state and listener are
        // not carried over to another position.
        viewHolder.setIsRecyclable(false);

        final CompData item = CompData.get(position);

        viewHolder.check.setText(item.getComp_name());

        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == false){

                    // Grey text marks an unticked row and white text a ticked one.
                    viewHolder.check.setTextColor(Color.parseColor("#555770"));

                    // Removes only the first entry whose comp_idx matches, then stops.
                    for(int i = 0; i < select_check.size(); i++){
                        if(select_check.get(i).getComp_idx().equals(item.getComp_idx())){
                            select_check.remove(i);
                            break;
                        }
                    }

                    itemClickListener.onClick(select_check);
                }else{
                    viewHolder.check.setTextColor(Color.parseColor("#ffffff"));

                    // Adding does not check for an existing entry with the same comp_idx.
                    select_check.add(new CompData(item.getComp_idx(), item.getComp_name()));

                    itemClickListener.onClick(select_check);
                }
            }
        });

        viewHolder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return CompData.size();
    }
}
