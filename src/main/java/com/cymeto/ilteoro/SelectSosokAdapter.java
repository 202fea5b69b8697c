/*
 * RecyclerView adapter that shows one checkbox row per CompData and tracks which companies are
 * checked. The checked state is kept in two lists keyed by comp_idx rather than in the views.
 * position_data holds checked comp_idx strings used to restore checkbox and background on rebind.
 * select_check holds CompData copies that get_check returns. A tap anywhere on a row is forwarded
 * to its checkbox, so both paths run the same click handler.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectSosokAdapter extends RecyclerView.Adapter<SelectSosokAdapter.ViewHolder> {
    Context context;

    private int itemLayout;
    ArrayList<CompData> CompData;
    /**
     * Copies of checked items in check order; returned as is by get_check.
     */
    private ArrayList<CompData> select_check = new ArrayList<>();
    /**
     * Holds comp_idx values, not positions.
     */
    private ArrayList<String> position_data = new ArrayList<>();

    public SelectSosokAdapter(Context context, ArrayList<com.cymeto.ilteoro.CompData> compData, int itemLayout) {
        this.context=context;
        this.CompData=compData;
        this.itemLayout = itemLayout;
    }

    @Override
    public SelectSosokAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CompData item = CompData.get(i);

        // Drops any checked-change listener before setChecked; check changes are handled only by
        // the click listener below, which setChecked does not fire.
        viewHolder.check.setOnCheckedChangeListener(null);
        // Recycled views keep the previous row's checkbox state, so the state is restored from
        // position_data on every bind.
        if(position_data.contains(item.getComp_idx())){
            viewHolder.check.setChecked(true);
            viewHolder.bach_layout.setBackgroundResource(R.drawable.main_color_line_button);
        }else{
            viewHolder.check.setChecked(false);
            viewHolder.bach_layout.setBackgroundResource(R.drawable.white_background2);
        }

        viewHolder.comp_name.setText(item.getComp_name());

        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs the CheckBox has already toggled itself, so true
                // means the row was just checked.
                if(viewHolder.check.isChecked()){
                    select_check.add(new CompData(item.getComp_idx(), item.getComp_name()));
                    viewHolder.bach_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    position_data.add(item.getComp_idx());
                }
                else{
                    // Removes the select_check entry whose comp_idx matches the unchecked row.
                    for(int i=0; i<select_check.size(); i++){
                        if(select_check.get(i).getComp_idx().equals(item.getComp_idx())){
                            select_check.remove(i);
                        }
                    }

                    viewHolder.bach_layout.setBackgroundResource(R.drawable.white_background2);
                    // Keeps position_data in step with select_check so a rebind shows the row
                    // unchecked.
                    for(int i=0; i<position_data.size(); i++){
                        if(position_data.get(i).equals(item.getComp_idx())){
                            position_data.remove(i);
                        }
                    }
                }
            }
        });
        viewHolder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return CompData.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView comp_name;

        private CheckBox check;

        private LinearLayout bach_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            check = itemView.findViewById(R.id.check);
            comp_name=(TextView)itemView.findViewById(R.id.comp_name);
            bach_layout = itemView.findViewById(R.id.bach_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the box and runs its click listener, the same as a direct tap
            // on the checkbox.
            check.performClick();
        }
    }

    /**
     * Returns the adapter's own select_check list, in check order.
     */
    public ArrayList<com.cymeto.ilteoro.CompData> get_check(){
        return select_check;
    }
}
