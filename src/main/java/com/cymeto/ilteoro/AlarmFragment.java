/*
 * Shows the signed-in user's alarms in a RecyclerView, loading them page by page from the server.
 * onCreateView inflates the layout, binds the views, wires the scroll, refresh and settings
 * listeners, and asks for the first page. The scroll listener, the swipe-refresh listener and the
 * Retrofit callbacks share three fields: page, t_lastitemVisibleFlag and the row list
 * arr_alarmdata. The adapter holds that same list object. get_alarm appends each returned row to
 * the list and sets the flag that allows the next page to be requested.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmFragment extends Fragment {
    // View 선언
    View view;
    private AppBarLayout appbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView alarm_list;
    private LinearLayout no_list_layout;
    private Button setting_button;
    
    private AlarmAdapter adapter;
    private RetrofitAPI retrofitAPI;
    /**
     * This same list object is handed to the adapter, so rows must be added or cleared here and
     * then announced with notifyDataSetChanged.
     */
    private ArrayList<AlarmData> arr_alarmdata = new ArrayList<>();
    /**
     * The page number is kept as a decimal string, so each step parses it and writes it back, for
     * example "2" becomes "3".
     */
    private String page = "1";
    /**
     * Lets a request for the next page start only after a successful response has said more rows
     * exist. It is cleared before that request, so repeated scroll events do not start a second
     * one.
     */
    private boolean t_lastitemVisibleFlag = false;
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // onCreateResource looks the views up inside this inflated view, so it must run after this
        // line.
        view = inflater.inflate(R.layout.activity_alarm, container, false);

        onCreateResource();

        // A state set of new int[0] matches every state, so the animator keeps the app bar's
        // elevation at 0 at all times.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        alarm_list.setLayoutManager(layoutManager);
        adapter = new AlarmAdapter(getContext(), arr_alarmdata, R.layout.alarm_item);
        alarm_list.setAdapter(adapter);
        alarm_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is RecyclerView.NO_POSITION (-1) when no row is fully visible.
                int t_lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                // This is the index of the last row. With 20 rows it is 19, so the next page loads
                // only when row 19 is completely on screen.
                int t_rece_view_count = recyclerView.getAdapter().getItemCount() - 1;

                if(t_lastVisibleItemPosition == t_rece_view_count){
                    if(t_lastitemVisibleFlag){
                        t_lastitemVisibleFlag = false;

                        int temp = Integer.parseInt(page) + 1;
                        page = Integer.toString(temp);
                        get_alarm();
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, and the reload goes on through the asynchronous
                // request.
                swipeRefreshLayout.setRefreshing(false);

                page = "1";

                t_lastitemVisibleFlag = false;

                adapter.notifyDataSetChanged();

                // The list is emptied before page 1 is fetched, so the fresh rows replace the old
                // ones instead of being added after them.
                arr_alarmdata.clear();

                get_alarm();
            }
        });

        setting_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SettingActivity on top of the activity that hosts this fragment.
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });

        get_alarm();

        return view;
    }

    /**
     * Requests the current page and appends its rows to arr_alarmdata. A failed call for a later
     * page steps page back and sets the flag again, so scrolling can ask for it once more.
     */
    private void get_alarm(){
        // When RetrofitClient has no instance, no request is made and page and the flag stay as
        // they were.
        if(RetrofitClient.getInstance() != null){
            retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.get_alarm(UserData.user_idx, page).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    AlarmListData temp_data = response.body();
                    // Retrofit gives a null body for unsuccessful responses, so those end here
                    // without changing the views or the flag.
                    if (temp_data == null) return;
                    String t_result = temp_data.getResult();
                    String t_total_count = temp_data.getTotal_count();
                    if(t_result.equals("success")) {
                        // total_count is parsed as an int. A non-numeric value throws
                        // NumberFormatException inside this callback.
                        if(Integer.parseInt(t_total_count) > 0) {
                            no_list_layout.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);

                            AlarmData[] arr_alarm_list;
                            if(temp_data != null)
                                arr_alarm_list = temp_data.getAlarm_list();
                            else
                                arr_alarm_list = new AlarmData[0];
                            // Each row is copied into a new AlarmData, appended, and announced to
                            // the adapter.
                            for (int i = 0; i < arr_alarm_list.length; i++) {

                                String t_alarm_idx = arr_alarm_list[i].getAlarm_idx();
                                String t_alarm_title = arr_alarm_list[i].getAlarm_title();
                                String t_alarm_type = arr_alarm_list[i].getAlarm_type();
                                String t_alarm_target = arr_alarm_list[i].getAlarm_target();
                                String t_alarm_link_type = arr_alarm_list[i].getAlarm_link_type();
                                String t_alarm_link = arr_alarm_list[i].getAlarm_link();
                                String t_alarm_content = arr_alarm_list[i].getAlarm_content();
                                String t_alarm_regdate = arr_alarm_list[i].getAlarm_regdate();
                                String t_comp_name = arr_alarm_list[i].getComp_name();
                                String t_comp_addr = arr_alarm_list[i].getComp_addr();
                                String t_comp_chuchun = arr_alarm_list[i].getComp_chuchun();
                                arr_alarmdata.add(new AlarmData(t_alarm_idx, t_alarm_title, t_alarm_type, t_alarm_target, t_alarm_link_type, t_alarm_link, t_alarm_content, t_alarm_regdate, t_comp_name, t_comp_addr, t_comp_chuchun));
                                adapter.notifyDataSetChanged();

                                // This compares the size of this page with the server's total.
                                // With a page of 20 rows and total_count 45, the flag becomes true
                                // and scrolling to the bottom asks for the next page. With 45 rows
                                // out of 45, it stays false.
                                if (arr_alarm_list.length < Integer.parseInt(t_total_count)) {
                                    t_lastitemVisibleFlag = true;
                                } else
                                    t_lastitemVisibleFlag = false;

                                // The shared alarm counter is reset to "0" once rows have been
                                // received.
                                UserData.alarm_count = "0";
                            }
                        }
                        else {
                            // A total of 0 swaps the list out for the empty-state layout.
                            no_list_layout.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // If page 1 fails, page and the flag stay the same, and only a swipe refresh
                    // asks again.
                    if (Integer.parseInt(page) > 1) {
                        page = Integer.toString(Integer.parseInt(page) - 1);
                        t_lastitemVisibleFlag = true;
                    }
                }
            });
        }
    }

    // 리소스 생성
    private void onCreateResource() {
        appbar = view.findViewById(R.id.appbar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        alarm_list = view.findViewById(R.id.alarm_list);
        no_list_layout = view.findViewById(R.id.no_list_layout);
        setting_button = view.findViewById(R.id.setting_button);
    }
}
