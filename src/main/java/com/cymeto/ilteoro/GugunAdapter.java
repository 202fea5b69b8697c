/*
 * Supplies GugunData entries to an AdapterView, showing only each entry's gugun_name in the
 * area_title text view.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GugunAdapter extends BaseAdapter {
    Context context;
    int layout;
    ArrayList<GugunData> gugunDatas;
    LayoutInflater inf;

    public GugunAdapter(Context context, int layout, ArrayList<GugunData> gugunDatas) {
        this.context = context;
        this.layout = layout;
        this.gugunDatas = gugunDatas;
        // The inflater is fetched once here and reused by getView for every new row.
        inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return gugunDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return gugunDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is and only its text is rewritten; a new view is
        // inflated with no parent.
        if(view == null){
            view = inf.inflate(layout, null);
        }

        TextView area_title = view.findViewById(R.id.area_title);
        area_title.setText(gugunDatas.get(i).getGugun_name());

        return view;
    }
}
