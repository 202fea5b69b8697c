/*
 * RecyclerView adapter that shows a list of MapBunyaData as read-only checkboxes. An entry marked
 * "Y" appears checked, and one marked "N" is hidden. Each row inflates the layout id passed to the
 * constructor, which must contain a CheckBox with id check.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CompBunyaAdapter extends RecyclerView.Adapter<CompBunyaAdapter.ViewHolder> {

    ArrayList<MapBunyaData> tagData;
    Context context;
    private int itemLayout;

    public CompBunyaAdapter(Context context, ArrayList<MapBunyaData> tagData, int itemLayout){
        this.context = context;
        this.tagData = tagData;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(itemLayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        MapBunyaData tag = tagData.get(position);

        // Disabled and not focusable, so the user cannot toggle the box; it only displays the
        // stored state.
        viewHolder.check.setEnabled(false);
        viewHolder.check.setFocusable(false);

        // getCheck is expected to be "Y" or "N". Any other value runs neither branch, so the
        // checked state and visibility left by the view's previous binding stay in place.
        if(tag.getCheck().equals("Y")){
            viewHolder.check.setChecked(true);
            viewHolder.check.setVisibility(View.VISIBLE);
        }else if(tag.getCheck().equals("N")){
            viewHolder.check.setChecked(false);
            viewHolder.check.setVisibility(View.GONE);
        }

        viewHolder.check.setText(tag.getBunya_name());
        // Attaches the bound data object to the row so code holding the view can get it back with
        // getTag.
        viewHolder.itemView.setTag(tag);
    }

    @Override
    public int getItemCount() {
        return tagData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);

            check = (CheckBox) itemView.findViewById(R.id.check);

            // Rows register for clicks, but onClick is empty, so a tap changes nothing.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
