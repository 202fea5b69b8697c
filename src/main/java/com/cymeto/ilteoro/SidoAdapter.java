/*
 * Feeds a list of SidoData to an AdapterView and shows each item's sido_name in the area_title
 * view of the given row layout. Positions double as item ids.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SidoAdapter extends BaseAdapter {

    Context context;
    int layout;
    ArrayList<SidoData> sidoDatas;
    LayoutInflater inf;

    public SidoAdapter(Context context, int layout, ArrayList<SidoData> sidoDatas) {
        this.context = context;
        this.layout = layout;
        this.sidoDatas = sidoDatas;
        inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sidoDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return sidoDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Only a null view is inflated; a recycled row is reused. Inflating with a null parent
        // means the layout_ attributes on the row's root are not applied.
        if(view == null){
            view = inf.inflate(layout, null);
        }

        // The title is set on every call, so a recycled row never keeps the previous item's name.
        TextView area_title = view.findViewById(R.id.area_title);
        area_title.setText(sidoDatas.get(i).getSido_name());



        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
