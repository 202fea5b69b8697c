/*
 * Shows each LowBunyaData in arr_bunya2 as a checkbox and keeps arr_bunya3, a list of
 * UserBunyaData selections, in step with the boxes. Binding checks a box when arr_bunya3 holds an
 * entry whose bunya_low_idx equals the item's bunya_idx. Checking adds an entry with the item's
 * high and low ids, and unchecking removes every matching one. The constructor keeps the caller's
 * own list object, so changes made here are visible to whoever passed it in.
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

public class SiteLowBunyaAdapter extends RecyclerView.Adapter<SiteLowBunyaAdapter.ViewHolder>{

    Context context;


    private ArrayList<LowBunyaData> arr_bunya2 = new ArrayList<>();
    private ArrayList<UserBunyaData> arr_bunya3;
    private int itemLayout;


    /**
     * Comma-joined bunya_idx values of the boxes found checked during binding, for example "3"
     * after the first match and "3,7" after the next. The shown code only appends to it.
     */
    private String select_bunya_idx = "";


    public SiteLowBunyaAdapter(Context context, ArrayList<LowBunyaData> arr_bunya2, ArrayList<UserBunyaData> arr_bunya3, int itemLayout){

        this.context = context;
        this.arr_bunya2 = arr_bunya2;
        this.arr_bunya3 = arr_bunya3;
        this.itemLayout = itemLayout;

    }


    @Override
    public SiteLowBunyaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new SiteLowBunyaAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(SiteLowBunyaAdapter.ViewHolder viewHolder, int position) {

        LowBunyaData item = arr_bunya2.get(position);
        viewHolder.check.setText(item.getBunya_name());

        // Detaching the listener first keeps the setChecked calls below from firing a recycled
        // holder's old listener, which would change arr_bunya3 for a different item.
        viewHolder.check.setOnCheckedChangeListener(null);
        viewHolder.check.setChecked(false);
        viewHolder.check.setBackgroundResource(R.drawable.check_select2);

        // Linear scan of arr_bunya3 on each bind. An item with no match stays unchecked with the
        // check_select2 background.
        for(int i=0; i<arr_bunya3.size(); i++){
            if(item.getBunya_idx().equals(arr_bunya3.get(i).getBunya_low_idx())){

                viewHolder.check.setChecked(true);
                viewHolder.check.setBackgroundResource(R.drawable.bunya_check);

                if(select_bunya_idx.equals("")){
                    select_bunya_idx = item.getBunya_idx();
                }else{
                    select_bunya_idx += "," + item.getBunya_idx();
                }

                // A matching entry decides the state; later entries must not clear it
                break;

            }else{
                viewHolder.check.setChecked(false);
                viewHolder.check.setBackgroundResource(R.drawable.check_select2);
            }
        }



        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    viewHolder.check.setBackgroundResource(R.drawable.bunya_check);
                    // Only user toggles reach this line, because binding detaches the listener
                    // before it calls setChecked.
                    arr_bunya3.add(new UserBunyaData(item.getBunya_high_idx(), item.getBunya_idx()));
                }else{

                    viewHolder.check.setBackgroundResource(R.drawable.check_select2);
                    // The loop walks backward so that removing an element does not shift the next
                    // unvisited one past the index. Every duplicate entry for this item is
                    // removed.
                    for(int i=arr_bunya3.size()-1; i>=0; i--){
                        if(item.getBunya_idx().equals(arr_bunya3.get(i).getBunya_low_idx())){
                            arr_bunya3.remove(i);
                        }
                    }

                }
            }
        });



        // Makes the bound LowBunyaData available from the row through itemView.getTag().
        viewHolder.itemView.setTag(item);

    }

    @Override
    public int getItemCount() {
        return arr_bunya2.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox check;

        public ViewHolder(View itemView){
            super(itemView);

            check = (CheckBox) itemView.findViewById(R.id.check);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }



}
