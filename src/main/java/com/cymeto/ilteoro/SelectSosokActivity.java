/*
 * Shows the companies passed in by the launching screen, lets the user check some of them and
 * sends the choice to the server. SelectSosokAdapter displays the "arr_sosok" Intent extra and
 * records the checks. The next button joins the checked companies' comp_idx values with commas and
 * sends them with UserData.user_idx through user_sosok_check. Only a "success" reply opens
 * MainActivity and closes this screen.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSosokActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private RecyclerView sosok_list;
    private Button next_button; //다음버튼

    private SelectSosokAdapter adapter;
    private ArrayList<CompData> arr_sosok = new ArrayList<>();

    private String str_user_name="";
    private String str_user_phone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sosok);

        Intent intent = getIntent();
        // The caller must put an ArrayList of CompData under "arr_sosok"; a missing extra leaves
        // null, which the adapter dereferences in getItemCount.
        arr_sosok = (ArrayList<CompData>) intent.getSerializableExtra("arr_sosok");
        str_user_name = intent.getStringExtra("user_name");
        str_user_phone = intent.getStringExtra("user_phone");
        // Must run before the app bar and list setup below, which use the views it finds.
        oncreateResource();

        // A matches-all state keeps the app bar at elevation 0.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        sosok_list.setLayoutManager(linearLayoutManager);
        adapter = new SelectSosokAdapter(this, arr_sosok, R.layout.select_sosok_item);
        sosok_list.setAdapter(adapter);

        next_button.setOnClickListener(v -> {
            // The checked companies, in the order they were checked.
            ArrayList<CompData> arr = adapter.get_check();

            // Comma-joined ids: checks on "3" then "7" give "3,7"; with nothing checked the empty
            // string is still sent.
            String comp_idx="";

            for(int i=0; i<arr.size(); i++){
                // Only the first id goes in without a leading comma.
                if(comp_idx.equals("")){
                    comp_idx = arr.get(i).getComp_idx();
                }else{
                    comp_idx = comp_idx+","+arr.get(i).getComp_idx();
                }
            }
            check_sosok(comp_idx);
        });
    }

    private void check_sosok(String comp_idx){
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().user_sosok_check(UserData.user_idx, comp_idx).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    AlarmListData alarmListData = response.body();
                    // Only a non-null body whose result is "success" moves on to MainActivity;
                    // finish() removes this screen from the back stack.
                    if(alarmListData != null && alarmListData.getResult().equals("success")){
                        Intent intent = new Intent(SelectSosokActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // Network failures are only logged; the user stays on this screen.
                    Log.d("d_log", "에러 : "+t.toString());
                }
            });
        }
    }

    //리소스,리스너 설정
    private  void oncreateResource(){
        appbar = findViewById(R.id.appbar);
        sosok_list = findViewById(R.id.sosok_list);
        next_button = findViewById(R.id.next_button);
    }
}
