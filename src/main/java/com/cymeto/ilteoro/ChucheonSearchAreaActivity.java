/*
 * Runs a two-step area picker: the left list shows the regions in UserData.sidoData, and tapping
 * one fills the right list with that region's sub-areas. Tapping a sub-area returns both names to
 * the calling screen as "sido" and "gugun" extras with RESULT_OK, then closes. The right list's
 * adapter and both click handlers share the static UserData.gugunData list, so the adapter only
 * shows new rows after a handler rewrites that list and calls notifyDataSetChanged.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ChucheonSearchAreaActivity extends AppCompatActivity {


    //초기 Resource
    ArrayList<GugunData> arr = new ArrayList<>();
    private Button back_button;
    private ListView sidolist, gugunlist;

    //Object
    private SidoAdapter sidoAdapter;
    private GugunAdapter gugunAdapter;
    private GugunAllListAdapter2 adapter;

    private String sido_name = "";
    private String gugun_name = "";

    private GugunData[] gugun_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chucheon_search_area);

        //resource init
        back_button = findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sidolist = (ListView) findViewById(R.id.sidolist);
        sidoAdapter = new SidoAdapter(this,R.layout.area_search_item, UserData.sidoData);
        sidolist.setAdapter(sidoAdapter);

        gugunlist = (ListView) findViewById(R.id.gugunlist);
        gugunAdapter = new GugunAdapter(this, R.layout.area_search_item, UserData.gugunData);
        gugunlist.setAdapter(gugunAdapter);
        // Each region's sub-area array must hold at least one element, or gugun_arr[0] throws.
        for(int i=0;i<UserData.sidoData.size();i++){
            GugunData[] gugun_arr = UserData.sidoData.get(i).getGugun_list();
            arr.add(new GugunData(UserData.sidoData.get(i).getSido_name()
                    ,gugun_arr[0].getGugun_lat()
                    ,gugun_arr[0].getGugun_lon()));
        }

        sidolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                sidoAdapter.notifyDataSetChanged();
                sido_name = UserData.sidoData.get(i).getSido_name();

                gugun_list = UserData.sidoData.get(i).getGugun_list();
                // Cleared before refilling so rows from the region tapped earlier do not stay in
                // the list.
                UserData.gugunData.clear();
                // Starts at 1, so element 0 (the one whose coordinates go into arr) is never
                // listed; a region with 4 entries shows 3 rows.
                for(int j=1;j<gugun_list.length;j++){
                    UserData.gugunData.add(new GugunData(gugun_list[j].getGugun_name(),gugun_list[j].getGugun_lat(),gugun_list[j].getGugun_lon()));
                }
                gugunAdapter.notifyDataSetChanged();
            }
        });
        gugunlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name must be read before the clear on the next line, because the clear
                // empties the list that the index points into.
                gugun_name = UserData.gugunData.get(i).getGugun_name();
                // Empties the shared list so the sub-area list starts blank the next time the
                // picker opens.
                UserData.gugunData.clear();


                // The intent only carries the result back through setResult; no screen is started
                // here. sido_name is still "" if no region was tapped first.
                Intent intent = new Intent(ChucheonSearchAreaActivity.this, ChcheonSelectCompActivity.class);
                intent.putExtra("sido", sido_name);
                intent.putExtra("gugun", gugun_name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


    }
}
