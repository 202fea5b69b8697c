/*
 * Lets the user pick a region and browse the companies the server recommends there, each row
 * offering an action that depends on the type extra. Tapping the search bar or either region field
 * opens ChucheonSearchAreaActivity; its result sets sido and gugun and triggers chuchun_comp_list,
 * which refills arr_comp and refreshes the adapter. The list is also reloaded in every onResume,
 * using the last chosen region, or empty strings before any choice.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChcheonSelectCompActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private TextView title;
    private RecyclerView  comp_list;
    private LinearLayout search_layout , no_list_layout ;
    private EditText search_sido , search_gugun;
    private ChucheonCompAdapter adapter;


    /**
     * Region filters sent with every list request; they stay empty until the area picker returns a
     * result.
     */
    private String sido = "" ;
    private String gugun = "";
    /**
     * Passed unchanged to the adapter, where "1" selects the interview action and any other value
     * selects the worker request action.
     */
    private String type = "";


    /**
     * The adapter holds this same list object, so it is cleared and refilled in place;
     * notifyDataSetChanged then shows the new contents.
     */
    private ArrayList<ChuchunCompData> arr_comp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcheon_select_comp);

        onCreateResource();

        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int [] {},ObjectAnimator.ofFloat(appbar,"elevation",0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // registerForActivityResult has to be called while the activity is being created, so the
        // launcher is set up here and shared by the three click listeners below.
        ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK updates anything; a cancelled picker keeps the previous
                        // region and list.
                        if(result.getResultCode() == RESULT_OK){
                            Intent intent = result.getData();
                            sido = intent.getStringExtra("sido");
                            gugun = intent.getStringExtra("gugun");

                            // The fields echo the chosen region before the list is fetched again
                            // with the new filters.
                            search_sido.setText(sido);
                            search_gugun.setText(gugun);

                            chuchun_comp_list();

                        }
                    }
                });



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChcheonSelectCompActivity.this);
        comp_list.setLayoutManager(linearLayoutManager);

        adapter = new ChucheonCompAdapter(ChcheonSelectCompActivity.this , arr_comp , R.layout.chucheon_comp_item , type);
        comp_list.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged redraws the rows without change animations.
        comp_list.setItemAnimator(null);

        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChcheonSelectCompActivity.this , ChucheonSearchAreaActivity.class);
                startActivityResult.launch(intent);
            }
        });

        search_sido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChcheonSelectCompActivity.this , ChucheonSearchAreaActivity.class);
                startActivityResult.launch(intent);
            }
        });

        search_gugun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChcheonSelectCompActivity.this , ChucheonSearchAreaActivity.class);
                startActivityResult.launch(intent);
            }
        });

    }

    private void chuchun_comp_list(){
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().chucheon_list(UserData.user_idx , sido , gugun).enqueue(new Callback<ChuchunCompListData>() {
                @Override
                public void onResponse(Call<ChuchunCompListData> call, Response<ChuchunCompListData> response) {
                    ChuchunCompListData data =response.body();
                    if(data != null && data.getResult().equals("success")){

                        ChuchunCompData chuchunCompData[];

                        if(data != null){
                            chuchunCompData = data.getChuchunCompData();
                        }else{
                            chuchunCompData = new ChuchunCompData[0];
                        }

                        // On an empty result the earlier entries are not cleared; they stay in
                        // arr_comp but are hidden behind the no-list layout.
                        if(chuchunCompData.length > 0){
                            no_list_layout.setVisibility(View.GONE);
                            comp_list.setVisibility(View.VISIBLE);

                            // Cleared only when new entries exist, just before they are copied in.
                            arr_comp.clear();
                            for(int i=0 ; i < chuchunCompData.length; i++){
                                String comp_idx = chuchunCompData[i].getComp_idx();
                                String comp_account_idx = chuchunCompData[i].getComp_account_idx();
                                String comp_addr = chuchunCompData[i].getComp_addr();
                                String comp_name = chuchunCompData[i].getComp_name();
                                String interview_state = chuchunCompData[i].getInterview_state();
                                String worker_apply_state = chuchunCompData[i].getWorker_apply_state();

                                // Copies six fields from each reply element into a new object for
                                // the list.
                                arr_comp.add(new ChuchunCompData(comp_idx , comp_account_idx , comp_addr , comp_name, interview_state , worker_apply_state));
                            }

                            adapter.notifyDataSetChanged();
                        }else{
                            no_list_layout.setVisibility(View.VISIBLE);
                            comp_list.setVisibility(View.GONE);
                        }

                    }
                }

                // A failed call leaves the current list and layouts unchanged.
                @Override
                public void onFailure(Call<ChuchunCompListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * onResume also runs right after onCreate, so this is the first load as well, with empty
     * region filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chuchun_comp_list();
    }

    private void onCreateResource(){
        title = findViewById(R.id.title);
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        comp_list = findViewById(R.id.comp_list);
        no_list_layout = findViewById(R.id.no_list_layout);
        search_sido = findViewById(R.id.search_sido);
        search_gugun = findViewById(R.id.search_gugun);
        search_layout = findViewById(R.id.search_layout);
    }



}
