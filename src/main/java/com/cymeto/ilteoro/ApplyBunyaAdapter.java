/*
 * Shows a list of HighBunyaCheckData items as checkboxes and records each toggle as "Y" or "N" on
 * the matching item. The list is the caller's own object, so the flags it reads later reflect what
 * the user ticked. Only when type is "1" is each box set from the item's stored flag during
 * binding. get_bunya_idx then joins the ids of the items marked "Y" into one comma-separated
 * string.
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

public class ApplyBunyaAdapter extends RecyclerView.Adapter<ApplyBunyaAdapter.ViewHolder> {

    Context context;
    ArrayList<HighBunyaCheckData> arr_bunya;
    private int itemLayout;
    private String type = "";

    public ApplyBunyaAdapter(Context context, ArrayList<HighBunyaCheckData> arr_bunya, int itemLayout, String type){
        this.context = context;
        this.arr_bunya = arr_bunya;
        this.itemLayout = itemLayout;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ApplyBunyaAdapter.ViewHolder viewHolder, final int position) {
        final HighBunyaCheckData item = arr_bunya.get(position);

        viewHolder.check.setText(item.getBunya_name());

        // The old listener is removed before setChecked, so a recycled holder's listener does not
        // write this state into the item it showed before.
        viewHolder.check.setOnCheckedChangeListener(null);
        if("1".equals(type)) {
            viewHolder.check.setChecked(item.getChecked().equals("Y"));
        }

        // Captures position, which is fine while the list is not reordered after binding. Any
        // change to the list must call the matching notify method.
        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    viewHolder.check.setChecked(true);
                    arr_bunya.get(position).setChecked("Y");
                } else {
                    viewHolder.check.setChecked(false);
                    arr_bunya.get(position).setChecked("N");
                }
            }
        });

        viewHolder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return arr_bunya.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private CheckBox check;

        public ViewHolder(View itemView)
        {
            super(itemView);
            this.check = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Walks the list in order and joins the bunya_idx of each "Y" item with commas. For example,
     * checked items "3" and "7" give "3,7", and with nothing checked the result is "".
     */
    public String get_bunya_idx(){
        String bunya_idx = "";

        for(int i=0; i < arr_bunya.size(); i++){
            if(arr_bunya.get(i).getChecked().equals("Y")){
                if(bunya_idx.equals("")) {
                    bunya_idx = arr_bunya.get(i).getBunya_idx();
                }
                else {
                    bunya_idx = bunya_idx + "," + arr_bunya.get(i).getBunya_idx();
                }
            }
        }

        return bunya_idx;
    }
}
