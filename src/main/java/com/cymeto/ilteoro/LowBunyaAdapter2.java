/*
 * Shows one checkbox for each entry in arr_display and keeps arr_bunya3, the selection list, in
 * step with the checkboxes. A row is checked when arr_bunya3 holds an entry whose low index equals
 * the row's index; checking adds an entry with the row's high and own index, and unchecking
 * removes every matching entry. get_bunya_idx turns the selection into a comma-separated string of
 * indices. The lists are the caller's own objects, so the caller and this adapter see the same
 * changes.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LowBunyaAdapter2 extends RecyclerView.Adapter<LowBunyaAdapter2.ViewHolder> {

    Context context;
    ArrayList<LowBunyaData> arr_bunya2;
    ArrayList<UserBunyaData> arr_bunya3;
    ArrayList<LowBunyaData> arr_display;
    private int itemLayout;

    public LowBunyaAdapter2(Context context, ArrayList<LowBunyaData> arr_bunya2, ArrayList<UserBunyaData> arr_bunya3, ArrayList<LowBunyaData> arr_display, int itemLayout){
        this.context = context;
        this.arr_bunya2 = arr_bunya2;
        this.arr_bunya3 = arr_bunya3;
        this.arr_display = arr_display;
        this.itemLayout = itemLayout;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CheckBox check;

        public ViewHolder (final View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.check);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final LowBunyaData data = arr_display.get(position);

        holder.check.setText(data.getBunya_name());

        // The listener is cleared before the checked state is reset; otherwise a recycled row's
        // old listener would react to setChecked and change arr_bunya3 for the entry that row
        // showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(false);
        // Scans the whole selection on each bind; several matching entries just set the box to
        // checked again.
        for(int i=0; i<arr_bunya3.size(); i++){
            if(data.getBunya_idx().equals(arr_bunya3.get(i).getBunya_low_idx())){
                holder.check.setChecked(true);
            }
        }

        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    holder.check.setChecked(true);
                    arr_bunya3.add(new UserBunyaData(data.getBunya_high_idx(), data.getBunya_idx()));
                }
                else{
                    holder.check.setChecked(false);
                    // Decrementing i after a remove re-checks the slot the next element moved
                    // into, so adjacent duplicates all go: unchecking a in [a, a, b] removes index
                    // 0 twice and leaves [b].
                    for(int i=0; i<arr_bunya3.size(); i++) {
                        if(arr_bunya3.get(i).getBunya_low_idx().equals(data.getBunya_idx())){
                            arr_bunya3.remove(i);
                            i--;
                        }
                    }
                }
            }
        });

        holder.itemView.setTag(data);
    }

    @Override
    public int getItemCount() {
        return arr_display.size();
    }

    /**
     * For low indices 3, 7 and 12 the result is "3,7,12"; an empty selection gives an empty
     * string.
     */
    public String get_bunya_idx(){
        String ret_val = "";
        for(int i=0; i<arr_bunya3.size(); i++){
            if(ret_val.equals("")){
                ret_val = arr_bunya3.get(i).getBunya_low_idx();
            }
            else{
                ret_val = ret_val + "," + arr_bunya3.get(i).getBunya_low_idx();
            }
        }

        return ret_val;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<UserBunyaData> getArr_bunya3(){
        return arr_bunya3;
    }
}
