/*
 * Binds a list of typed entries to rows showing "[type] content" with a delete button. The list is
 * the caller's own ArrayList, so deletions change it directly and get_licence hands back that same
 * object. When a deletion empties the list, the registered itemDeleteListener is told, so the host
 * can switch to its empty-state view.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LicenceAdapter extends RecyclerView.Adapter<LicenceAdapter.ViewHolder> {

    /**
     * Must be set with setOnItemDeleteListener before a deletion can empty the list, since it is
     * called without a null check.
     */
    private itemDeleteListener listener;

    Context context;
    ArrayList<LicenceData> licenceData;
    private int itemLayout;

    public LicenceAdapter(Context context, ArrayList<LicenceData> licenceData, int itemLayout){
        this.context = context;
        this.licenceData = licenceData;
        this.itemLayout = itemLayout;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView content;
        private ImageView delete_button;

        public ViewHolder (final View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.content);
            delete_button = (ImageView) view.findViewById(R.id.delete_button);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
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
        final LicenceData data = licenceData.get(position);

        // For type "T" and content "c" the row reads "[T] c".
        String content = "[" + data.getType() + "] " + data.getContent();
        holder.content.setText(content);

        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes at the position captured at bind time; notifyItemRangeChanged then
                // rebinds the rows after it so their captured positions move down by one, e.g.
                // removing position 1 from 4 items rebinds 2 rows starting at position 1.
                licenceData.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, licenceData.size() - position);

                if(licenceData.size() == 0){
                    listener.onItemDelete();
                }
            }
        });

        holder.itemView.setTag(data);
    }

    @Override
    public int getItemCount() {
        return licenceData.size();
    }

    public interface itemDeleteListener{
        void onItemDelete();
    }
    public void setOnItemDeleteListener(itemDeleteListener listener){
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<LicenceData> get_licence(){
        return licenceData;
    }
}
