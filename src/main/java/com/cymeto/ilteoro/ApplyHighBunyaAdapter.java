/*
 * Binds each high bunya entry to a checkbox. A box starts checked when any saved user pair in
 * arr_bunya3 has that entry's idx. A checked change reports the idx to the activity's
 * ItemClickListener, which refreshes the low list. Boxes backed by a saved pair cannot be
 * unchecked.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ApplyHighBunyaAdapter extends RecyclerView.Adapter<ApplyHighBunyaAdapter.ViewHolder> {
    private int itemLayout;
    ArrayList<HighBunyaData> arr_bunya;
    ArrayList<UserBunyaData> arr_bunya3;
    Context context;

    ApplyBunyaSettingActivity.ItemClickListener itemClickListener;

    public ApplyHighBunyaAdapter(Context context, ArrayList<HighBunyaData> arr_bunya, ArrayList<UserBunyaData> arr_bunya3, int itemLayout, ApplyBunyaSettingActivity.ItemClickListener itemClickListener){
        this.context = context;
        this.arr_bunya = arr_bunya;
        this.arr_bunya3 = arr_bunya3;
        this.itemLayout = itemLayout;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HighBunyaData item = arr_bunya.get(position);
        holder.check.setText(item.getBunya_name());

        // A single matching saved pair is enough to check the box. The box is reset first, so
        // this loop only has to set it to checked.
        holder.check.setOnCheckedChangeListener(null);
        // The listener was detached just above, so this reset and the loop below do not fire a
        // listener left over from a recycled holder.
        holder.check.setChecked(false);
        holder.check.setFocusable(true);
        for(int i = 0 ; i < arr_bunya3.size() ; i++){
            if(item.getBunya_idx().equals(arr_bunya3.get(i).getBunya_high_idx())){
                holder.check.setChecked(true);
                // Saved entries also lose focusability, which marks them apart from boxes the user
                // may toggle freely.
                holder.check.setFocusable(false);
            }
        }

        // On uncheck, the box is scanned against the saved pairs. If a pair has this idx, the box
        // is re-checked with the listener detached and the idx is reported. For example, with idx
        // "2" saved, an uncheck snaps back and the low list shows entries under 2. An unsaved box
        // stays unchecked and reports nothing, so the low list keeps its last contents.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!b) {
                    for(int i = 0 ; i < arr_bunya3.size() ; i++) {
                        if (arr_bunya3.get(i).getBunya_high_idx().equals(item.getBunya_idx())) {
                            compoundButton.setOnCheckedChangeListener(null);
                            holder.check.setChecked(true);
                            compoundButton.setOnCheckedChangeListener(this);
                            // 체크박스를 감지함
                            itemClickListener.onClick(item.getBunya_idx());
                            break;
                        }else{
                            // The box is already unchecked here, so setChecked(false) changes
                            // nothing and fires no callback.
                            holder.check.setChecked(false);
                        }
                    }
                }else{
                    // The box is already checked, so this call fires no change and cannot recurse.
                    holder.check.setChecked(true);
                    // 체크박스를 감지함
                    itemClickListener.onClick(item.getBunya_idx());
                }
            }
        });


        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount(){
        return arr_bunya.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox check;

        public ViewHolder(View itemView){
            super(itemView);
            check = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) { }
    }
}
