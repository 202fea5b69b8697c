/*
 * Shows the companies listed for the current user and reloads them from the server every time the
 * screen resumes. may_sosok_list sends UserData.user_idx, rebuilds arr_comp from a successful
 * reply and switches between the list-with-count view and the empty-state view. The activity is
 * also MoreBottomSheet2's listener. A removal reported through onButtonClicked drops the matching
 * entry by sosok_idx and updates the count. If nothing is left, it shows the empty state.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCompActivity extends AppCompatActivity implements MoreBottomSheet2.BottomSheetListener {

    private AppBarLayout appbar;
    private Button back_button;
    private RecyclerView comp_list;
    private LinearLayout no_list_layout, count_layout;
    private TextView comp_cnt;

    private MayCompAdapter adapter;
    /**
     * Handed to MayCompAdapter in onCreate; the activity changes this list in place and then
     * notifies the adapter.
     */
    private ArrayList<MayCompData> arr_comp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_comp);
        onCreateResource();

        // A single state with an empty state set matches every state, so the app bar's elevation
        // stays 0 and it draws no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(v -> {
            super.onBackPressed();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        comp_list.setLayoutManager(linearLayoutManager);
        adapter = new MayCompAdapter(this, arr_comp, R.layout.new_may_comp_item);
        comp_list.setAdapter(adapter);
        // No item animator, so removals and rebinds show at once without animation.
        comp_list.setItemAnimator(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again each time the screen returns, so the list
        // reflects the server every time.
        may_sosok_list();
    }

    private void may_sosok_list(){
        // Without a client instance no request is made and the screen is left as it is.
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().may_sosok_list(UserData.user_idx).enqueue(new Callback<MayCompListData>() {
                @Override
                public void onResponse(Call<MayCompListData> call, Response<MayCompListData> response) {
                    MayCompListData mayCompListData = response.body();

                    // Only a non-null body whose result is "success" changes the screen; any other
                    // reply leaves list and visibility untouched.
                    if(mayCompListData != null && mayCompListData.getResult().equals("success")){
                        MayCompData[] mayCompData = mayCompListData != null ? mayCompListData.getMayCompData() : new MayCompData[0];
                        // Cleared before refilling so repeated onResume calls don't duplicate
                        // rows.
                        arr_comp.clear();

                        if(mayCompData.length > 0){
                            no_list_layout.setVisibility(View.GONE);
                            count_layout.setVisibility(View.VISIBLE);
                            comp_list.setVisibility(View.VISIBLE);
                            // The count shown is the length of the server array.
                            comp_cnt.setText(String.valueOf(mayCompData.length));

                            for(int i=0; i<mayCompData.length; i++){
                                String sosok_idx = mayCompData[i].getSosok_idx();
                                String comp_idx = mayCompData[i].getComp_idx();
                                String comp_name = mayCompData[i].getComp_name();
                                String comp_ceo = mayCompData[i].getComp_ceo();
                                String comp_addr = mayCompData[i].getComp_addr();
                                // Each server item is copied into a new MayCompData with its five
                                // fields.
                                arr_comp.add(new MayCompData(sosok_idx, comp_idx, comp_name, comp_ceo, comp_addr));
                            }
                            adapter.notifyDataSetChanged();

                        }else{
                            // Empty reply: hides the count and the list and shows the empty-state
                            // layout.
                            count_layout.setVisibility(View.GONE);
                            no_list_layout.setVisibility(View.VISIBLE);
                            comp_list.setVisibility(View.GONE);
                        }
                    }
                }

                // Network failures are ignored; the previous list stays on screen.
                @Override
                public void onFailure(Call<MayCompListData> call, Throwable t) {
                }
            });
        }
    }

    //해당회사 제거후
    @Override
    public void onButtonClicked(String sosok_idx, String text) {
        // Linear search by sosok_idx that stops at the first match. Removing index 2 of 5 gives
        // notifyItemRemoved(2) and then a rebind of range 2 with count 2 (new size 4 minus 2), so
        // the rows that shifted up are redrawn.
        for(int i=0; i<arr_comp.size(); i++){
            if(arr_comp.get(i).getSosok_idx().equals(sosok_idx)){
                arr_comp.remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, arr_comp.size()-i);
                comp_cnt.setText(String.valueOf(arr_comp.size()));

                // Removing the last entry switches to the empty state, the same as an empty server
                // reply.
                if (arr_comp.size() == 0) {
                    comp_list.setVisibility(View.GONE);
                    no_list_layout.setVisibility(View.VISIBLE);
                    count_layout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    //리소스,리스너 설정
    private void onCreateResource() {
        // Called right after setContentView; every view field used in onCreate and the callbacks
        // is looked up here.
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        comp_list = findViewById(R.id.comp_list);
        no_list_layout = findViewById(R.id.no_list_layout);
        comp_cnt = findViewById(R.id.comp_cnt);
        count_layout = findViewById(R.id.count_layout);
    }
}
