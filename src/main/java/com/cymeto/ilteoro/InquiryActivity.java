/*
 * Lists the user's inquiries page by page from the server. get_inquiry fetches the current page
 * and appends its rows to arr_notice, the list handed to the adapter. When the last row is fully
 * visible and t_lastitemVisibleFlag is set, the scroll listener advances page and calls
 * get_inquiry again. onResume and a swipe both reset page to 1, clear the flag and empty the list
 * before fetching. A total count of zero swaps the list for the empty-list layout. The write
 * button opens InquiryWriteActivity, and coming back from it runs onResume, which reloads the
 * list.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private TextView inquiry_write_button;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView inquiry_list;
    private NoticeAdapter adapter;

    private ArrayList<NoticeData> arr_notice = new ArrayList<>();
    private RetrofitAPI retrofitAPI;
    /**
     * Held as text and passed unchanged to get_inquiry; the scroll listener parses it, adds one
     * and writes it back before each next-page request.
     */
    private String page = "1";
    private LinearLayout no_list_layout;

    /**
     * This flag allows the next page to load. It is set only after a non-empty response reports
     * more rows than the list holds. It is cleared as soon as a load starts, so reaching the end of the list
     * triggers exactly one request.
     */
    private boolean t_lastitemVisibleFlag =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);

        onCreateResource();

        // A single state with an empty state set removes the app bar's shadow by pinning its
        // elevation at 0.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InquiryActivity.super.onBackPressed();
            }
        });

        inquiry_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        inquiry_list.setLayoutManager(mLayoutManager);
        // arr_notice is passed to the adapter here and later changed in place, with each change
        // followed by notifyDataSetChanged.
        adapter = new NoticeAdapter(InquiryActivity.this, arr_notice, R.layout.notice_item);
        inquiry_list.setAdapter(adapter);

        inquiry_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check passes when the last fully visible position equals the last index; for
                // example, with 10 rows it passes once row 9 is completely on screen.
                int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                int itemTotalCount = recyclerView.getAdapter().getItemCount() -1;
                
                if(lastVisibleItemPosition == itemTotalCount){
                    if(t_lastitemVisibleFlag){
                        // The flag is cleared before the request goes out, so further scroll
                        // events can't ask for the same page again while it loads.
                        t_lastitemVisibleFlag = false;
                        int next_page = Integer.parseInt(page);
                        next_page++;
                        page = Integer.toString(next_page);
                        get_inquiry();
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops at once rather than when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
                // This is the same reset as onResume: back to page 1, paging off, list emptied,
                // then a fresh fetch.
                page = "1";
                t_lastitemVisibleFlag = false;
                adapter.notifyDataSetChanged();
                arr_notice.clear();
                get_inquiry();


            }
        });

        inquiry_write_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InquiryActivity.this, InquiryWriteActivity.class);
                startActivity(intent);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on each return from another screen, so the list is
        // rebuilt from page 1 each time.
        page = "1";
        t_lastitemVisibleFlag = false;
        arr_notice.clear();
        adapter.notifyDataSetChanged();
        get_inquiry();
    }
    private void get_inquiry() {
        // Without a Retrofit instance nothing is fetched, and the list and flag stay as they were.
        if(RetrofitClient.getInstance() != null){
            retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.get_inquiry(UserData.user_idx, page).enqueue(new Callback<NoticeListData>() {
                @Override
                public void onResponse(Call<NoticeListData> call, Response<NoticeListData> response) {
                    NoticeListData listData = response.body();
                    // A null body, a result other than success, or a failure all leave the list,
                    // the flag and the layouts unchanged.
                    if(listData == null){
                        return;
                    }
                    String result = listData.getResult();
                    String total_count = listData.getTotal_count();
                    if(result.equals("success")){
                        // total_count is the figure that arr_notice.size() is compared with below
                        // to decide whether more pages remain.
                        int count = Integer.parseInt(total_count);
                        if(count > 0){ //문의내역 있음
                            no_list_layout.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            // arr_data starts as an empty array, so the loop is skipped if the
                            // response carries no rows.
                            NoticeData[] arr_data = new NoticeData[0];
                            if(listData != null){
                                arr_data = listData.getNoticeData();
                            }
                            for(int i=0; i<arr_data.length; i++){
                                String board_idx = arr_data[i].getBoard_idx();
                                String board_title = arr_data[i].getBoard_title();
                                String board_answer = arr_data[i].getBoard_answer();
                                String board_regdate = arr_data[i].getBoard_regdate();

                                // Each row is rebuilt as a new NoticeData with the fixed type
                                // "inquiry" and appended after the rows already loaded.
                                arr_notice.add(new NoticeData(board_idx, board_title, board_answer, board_regdate, "inquiry"));
                            }
                            // This compares the rows loaded so far with the server total.
                            // For example, a total of 25 with 10 rows loaded sets the flag, so
                            // scrolling to the end requests another page.
                            if(arr_data.length > 0 && arr_notice.size() < count){
                                t_lastitemVisibleFlag = true;
                            }else{
                                // An empty page or a full list turns paging off; for example, with
                                // 25 of 25 rows loaded, no further request is made.
                                t_lastitemVisibleFlag = false;
                            }
                            adapter.notifyDataSetChanged();

                        }else{ //문의내역 없음
                            // A total of zero shows the empty-list layout and hides the
                            // refreshable list.
                            no_list_layout.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }

                    }


                }

                @Override
                public void onFailure(Call<NoticeListData> call, Throwable t) {

                }
            });
        }
    }

    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        inquiry_write_button = (TextView) findViewById(R.id.inquiry_write_button);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        inquiry_list = (RecyclerView) findViewById(R.id.inquiry_list);
        no_list_layout = (LinearLayout) findViewById(R.id.no_list_layout);
    }


}
