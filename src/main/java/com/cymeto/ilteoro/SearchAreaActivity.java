/*
 * Lets the user pick a region and hands it back to the caller as an activity result. The sido list
 * shows UserData.sidoData. Tapping a sido refills the shared UserData.gugunData list and redraws
 * the gugun list. Tapping a gugun row, or a chip in the horizontal list built from each sido's
 * first gugun coordinates, puts sido name, gugun name, latitude and longitude into an Intent, sets
 * RESULT_OK and finishes. UserData.gugunData is cleared before every finish.
 */
package com.cymeto.ilteoro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SearchAreaActivity extends AppCompatActivity {

    //상단 back버튼
    private Button back_button;

    //시도 리스트
    private ListView sidolist;

    //선택한 시도 구군 리스트
    private ListView gugunlist;

    /**
     * Gugun array of the most recently tapped sido, replaced on each sido click.
     */
    private GugunData[] gugun_list;

    //검색 리스트
    ArrayList<GugunData> arr = new ArrayList<>();
    private RecyclerView all_area_list;
    private GugunAllListAdapter adapter;

    private SidoAdapter sidoAdapter;
    private GugunAdapter gugunAdapter;

    /**
     * Set by a sido tap, or by a chip tap, where it receives the chip's name.
     */
    private String sido_name="";

    private String gugun_name="";
    private String gugun_lat="";
    private String gugun_lon="";

    ItemClickListener itemClickListener;
    /**
     * Callback handed to GugunAllListAdapter; it receives the tapped chip's name, latitude and
     * longitude.
     */
    public interface ItemClickListener {
        public void onClick(String gugun_name,String gugun_lat,String gugun_lon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area);

        back_button=findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAreaActivity.super.onBackPressed();
            }
        });

        //모든지역 검색리스트
        all_area_list=findViewById(R.id.all_area_list);

        itemClickListener=new ItemClickListener() {
            @Override
            public void onClick(String gugun_name, String gugun_lat, String gugun_lon) {
                // Queued on the view's message queue, so the result is set and the activity
                // finishes after the adapter's click handling has returned.
                all_area_list.post(new Runnable() {
                    @Override
                    public void run() {

                        // Chip entries carry the sido name in the gugun name slot, so one value
                        // fills both; a chip for sido X returns sido_name X and gugun_name X with
                        // the coordinates of X's first gugun.
                        sido_name=gugun_name;
                        SearchAreaActivity.this.gugun_name=gugun_name;
                        SearchAreaActivity.this.gugun_lat=gugun_lat;
                        SearchAreaActivity.this.gugun_lon=gugun_lon;

                        UserData.gugunData.clear();

                        // MapFragment.class only addresses the result Intent; nothing is started,
                        // the extras go back to the caller through setResult.
                        Intent it = new Intent(SearchAreaActivity.this, MapFragment.class);
                        it.putExtra("sido_name", sido_name);
                        it.putExtra("gugun_name", SearchAreaActivity.this.gugun_name);
                        it.putExtra("gugun_lat", SearchAreaActivity.this.gugun_lat);
                        it.putExtra("gugun_lon", SearchAreaActivity.this.gugun_lon);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }
        };

        //처음 시도 리스트 세팅
        sidolist=findViewById(R.id.sidolist);
        // The sido adapter is built on the shared UserData.sidoData list.
        sidoAdapter=new SidoAdapter(this, R.layout.area_search_item, UserData.sidoData);
        sidolist.setAdapter(sidoAdapter);

        //처음 구군 리스트 세팅
        gugunlist=findViewById(R.id.gugunlist);
        // Bound to UserData.gugunData, the same list the sido click handler clears and refills, so
        // notifyDataSetChanged there shows the new rows.
        gugunAdapter=new GugunAdapter(this, R.layout.area_search_item, UserData.gugunData);
        gugunlist.setAdapter(gugunAdapter);

        // One chip per sido, using the sido name and the coordinates of gugun_list[0]; each sido
        // needs at least one gugun entry, or indexing element 0 throws.
        for(int i=0; i<UserData.sidoData.size(); i++){
            GugunData[] gugun_list=UserData.sidoData.get(i).getGugun_list();
            arr.add(new GugunData(UserData.sidoData.get(i).getSido_name(),gugun_list[0].getGugun_lat(),gugun_list[0].getGugun_lon()));
        }

        //검색 리스트
        all_area_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The chip adapter gets itemClickListener, so chip taps end in the Runnable above.
        adapter=new GugunAllListAdapter(SearchAreaActivity.this,arr,R.layout.checkbox_layout,itemClickListener);
        all_area_list.setAdapter(adapter);

        sidolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Redraws the sido rows on every tap.
                sidoAdapter.notifyDataSetChanged();

                sido_name=UserData.sidoData.get(position).getSido_name();

                gugun_list=UserData.sidoData.get(position).getGugun_list();

                // Cleared first so rows from a previously tapped sido don't pile up.
                UserData.gugunData.clear();

                // Starts at 1 because entry 0 is the one the sido-level chip uses; a sido with 5
                // gugun entries shows 4 rows.
                for(int i=1; i<gugun_list.length;i++){
                    UserData.gugunData.add(new GugunData(gugun_list[i].getGugun_name(),gugun_list[i].getGugun_lat(),gugun_list[i].getGugun_lon()));
                }

                gugunAdapter.notifyDataSetChanged();
            }
        });

        gugunlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The selection is read before the clear below; clearing first would make
                // get(position) fail.
                gugun_name=UserData.gugunData.get(position).getGugun_name();
                gugun_lat=UserData.gugunData.get(position).getGugun_lat();
                gugun_lon=UserData.gugunData.get(position).getGugun_lon();

                UserData.gugunData.clear();

                Intent it = new Intent(SearchAreaActivity.this, MapFragment.class);
                it.putExtra("sido_name", sido_name);
                it.putExtra("gugun_name", gugun_name);
                it.putExtra("gugun_lat", gugun_lat);
                it.putExtra("gugun_lon", gugun_lon);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }
}
