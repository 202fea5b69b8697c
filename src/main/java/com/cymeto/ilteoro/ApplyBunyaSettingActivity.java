/*
 * Loads the user's bunya choices from the server through Retrofit and lets the user change them.
 * High entries are shown in one flow-layout list and low entries in a second one. The lists
 * arr_bunya, arr_bunya2 and arr_bunya3 are handed by reference to the two adapters, so
 * get_bunya_data refills them in place and then notifies the adapters. Tapping a high entry calls
 * itemClickListener, which rebuilds arr_display with the low entries under that high idx. Apply
 * sends the string from bunya_adapter2 to bunya_update, which on a success result returns
 * RESULT_OK and closes the screen.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyBunyaSettingActivity extends AppCompatActivity {
    private Button back_button, apply_button;
    private AppBarLayout appbar;

    private RecyclerView bunya_list, bunya_list2;
    private ApplyHighBunyaAdapter bunya_adapter;
    private LowBunyaAdapter2 bunya_adapter2;

    /**
     * The four lists are shared with the adapters, so they must be cleared and refilled, never
     * reassigned: arr_bunya holds high entries, arr_bunya2 all low entries, arr_bunya3 the user's
     * saved high/low pairs, and arr_display the low entries now shown.
     */
    private ArrayList<HighBunyaData> arr_bunya = new ArrayList<>();
    private ArrayList<LowBunyaData> arr_bunya2 = new ArrayList<>();
    private ArrayList<UserBunyaData> arr_bunya3 = new ArrayList<>();
    private ArrayList<LowBunyaData> arr_display = new ArrayList<>();
    private String user_idx = "";

    ItemClickListener itemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bunya_setting);

        // getStringExtra returns null when the extra is absent; the value is sent as-is in both
        // requests.
        user_idx = getIntent().getStringExtra("user_idx");

        // Must run before the appbar and buttons are used below, or those fields are still null.
        onCreateResource();

        // 상태바 그림자 삭제
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state array matches every view state, so elevation is held at 0 in all states.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Rebuilds arr_display from arr_bunya2 by high idx, copying each match into a new
        // LowBunyaData. For example, if idx is "3" and arr_bunya2 holds entries with high idx 3, 5
        // and 3, arr_display ends with two entries. An empty idx leaves the list empty. The
        // adapter is notified in every case, so stale rows disappear.
        itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(String idx) {
                arr_display.clear();
                if(!idx.equals("")){
                    for(int i = 0 ; i < arr_bunya2.size() ; i++){
                        if(arr_bunya2.get(i).getBunya_high_idx().equals(idx)){
                            arr_display.add(new LowBunyaData(arr_bunya2.get(i).getBunya_idx(), arr_bunya2.get(i).getBunya_high_idx(), arr_bunya2.get(i).getBunya_name()));
                        }
                    }
                }
                bunya_adapter2.notifyDataSetChanged();
            }
        };

        // Each RecyclerView gets its own manager, because a RecyclerView rejects a layout manager
        // that is already attached to another one.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        bunya_list.setLayoutManager(flowLayoutManager);

        // 리사이클러뷰 지정
        bunya_adapter = new ApplyHighBunyaAdapter(this, arr_bunya, arr_bunya3, R.layout.bunya_checkbox, itemClickListener);
        bunya_list.setAdapter(bunya_adapter);

        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        bunya_list2.setLayoutManager(flowLayoutManager2);

        // 리사이클러뷰 지정
        bunya_adapter2 = new LowBunyaAdapter2(this, arr_bunya2, arr_bunya3, arr_display, R.layout.bunya_checkbox);
        bunya_list2.setAdapter(bunya_adapter2);

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The idx string built by the low adapter is passed unchanged as bnn.
                String bnn = bunya_adapter2.get_bunya_idx();
                bunya_update(bnn);
            }
        });

        // Runs after both adapters exist, because the response callback notifies both of them.
        get_bunya_data();
    }

    /**
     * Does nothing when RetrofitClient.getInstance() is null. A response with no body is ignored,
     * and a failure is only logged, so the lists keep their previous contents.
     */
    private void get_bunya_data(){
        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().bunya_list(user_idx).enqueue(new Callback<BunyaListData>() {
                @Override
                public void onResponse(Call<BunyaListData> call, Response<BunyaListData> response) {
                    BunyaListData bunyaListData = response.body();
                    if (bunyaListData == null) return;
                    String rlt = bunyaListData.getResult();

                    // All three lists are cleared before the result is checked, so a result other
                    // than "success" leaves them empty.
                    arr_bunya.clear();
                    arr_bunya2.clear();
                    arr_bunya3.clear();

                    if(rlt.equals("success")){
                        HighBunyaData[] HighBunyaData;
                        if( bunyaListData != null ) {
                            HighBunyaData = bunyaListData.getHighBunyaData();
                        } else {
                            HighBunyaData = new HighBunyaData[0];
                        }

                        // Only idx and name are copied from each high entry into a new object.
                        for(int i = 0 ; i < HighBunyaData.length ; i++){
                            String bunya_idx = HighBunyaData[i].getBunya_idx();
                            String bunya_name = HighBunyaData[i].getBunya_name();

                            arr_bunya.add(new HighBunyaData(bunya_idx, bunya_name));
                        }
                        // The high list is notified here. The low adapter is notified only at the
                        // end, after both arr_bunya2 and arr_bunya3 are filled, since it reads
                        // both lists.
                        bunya_adapter.notifyDataSetChanged();

                        LowBunyaData[] LowBunyaData;
                        if( bunyaListData != null ) {
                            LowBunyaData = bunyaListData.getLowBunyaData();
                        } else {
                            LowBunyaData = new LowBunyaData[0];
                        }

                        for(int i = 0 ; i < LowBunyaData.length ; i++){
                            String bunya_idx = LowBunyaData[i].getBunya_idx();
                            String bunya_high_idx = LowBunyaData[i].getBunya_high_idx();
                            String bunya_name = LowBunyaData[i].getBunya_name();

                            arr_bunya2.add(new LowBunyaData(bunya_idx, bunya_high_idx, bunya_name));
                        }

                        UserBunyaData[] UserBunyaData;
                        if( bunyaListData != null ) {
                            UserBunyaData = bunyaListData.getUserBunyaData();
                        } else {
                            UserBunyaData = new UserBunyaData[0];
                        }

                        // Each saved pair keeps its high and low idx; the high adapter uses these
                        // high idx values to pre-check boxes.
                        for(int i = 0 ; i < UserBunyaData.length ; i++){
                            String bunya_high_idx = UserBunyaData[i].getBunya_high_idx();
                            String bunya_low_idx = UserBunyaData[i].getBunya_low_idx();

                            arr_bunya3.add(new UserBunyaData(bunya_high_idx, bunya_low_idx));
                        }
                        bunya_adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BunyaListData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : "+t.toString());
                }
            });
        }
    }

    /**
     * Posts user_idx and the selected idx string. Only a body whose result is "success" ends the
     * screen; a null body, any other result, or a failure leaves the user here.
     */
    private void bunya_update(String bnn){
        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().bunya_update(user_idx, bnn).enqueue(new Callback<BunyaListData>() {
                @Override
                public void onResponse(Call<BunyaListData> call, Response<BunyaListData> response) {
                    BunyaListData bunyaListData = response.body();
                    if (bunyaListData == null) return;
                    String rlt = bunyaListData.getResult();

                    if(rlt.equals("success")){
                        Intent intent = new Intent(ApplyBunyaSettingActivity.this, ApplyInterviewActivity.class);
                        // The intent's target class starts nothing here; setResult only hands the
                        // intent back to whichever activity started this one.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BunyaListData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : "+t.toString());
                }
            });
        }
    }

    /**
     * Called by ApplyHighBunyaAdapter with the idx of the high entry whose checkbox changed.
     */
    public interface ItemClickListener {
        void onClick(String idx);
    }

    /**
     * Must be called after setContentView, or every lookup returns null.
     */
    private void onCreateResource(){
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        bunya_list = findViewById(R.id.bunya_list);
        bunya_list2 = findViewById(R.id.bunya_list2);
        apply_button = findViewById(R.id.apply_button);
    }
}
