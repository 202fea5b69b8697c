/*
 * Shows the paged notice list. get_notice() requests the current page through RetrofitAPI and
 * appends each row to arr_notice, the same list NoticeAdapter displays. Scrolling to the last row
 * asks for the next page only while t_lastitemVisibleFlag is set, and each response sets it again
 * only if fewer rows are held than total_count. A failed request rolls the page number back, and
 * pull-to-refresh clears the list and starts again from page 1.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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

public class NoticeActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView notice_list;
    private LinearLayout no_list_layout;

    private RetrofitAPI retrofitAPI;
    private ArrayList<NoticeData> arr_notice = new ArrayList<>();
    private NoticeAdapter adapter;

    /**
     * Page number kept as a decimal string because the API takes a string; it is parsed whenever
     * it is stepped up or down.
     */
    private String page = "1";
    /**
     * Gate for loading more: set when the last response left rows still to fetch, and cleared
     * while a next-page request is running.
     */
    private boolean t_lastitemVisibleFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        onCreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();   // 툴바 그림자 없애기
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {     // 뒤로가기
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        notice_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager alarmLayoutManager = new LinearLayoutManager(this);
        notice_list.setLayoutManager(alarmLayoutManager);
        adapter = new NoticeAdapter(this, arr_notice, R.layout.notice_item);
        notice_list.setAdapter(adapter);

        notice_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With an empty list both sides are -1, so this also matches, but the flag is
                // false then and nothing loads.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    //scrolled to bottom.
                    if (t_lastitemVisibleFlag) {
                        // Cleared before the request so further onScrolled calls while it runs do
                        // not fetch the same page twice; page "2" becomes "3", for example.
                        t_lastitemVisibleFlag = false;
                        page = Integer.parseInt(page) + 1 + "";
                        get_notice();
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, so the reload shows no progress indicator.
                swipeRefreshLayout.setRefreshing(false);
                page = "1";
                t_lastitemVisibleFlag = false;
                adapter.notifyDataSetChanged();
                // The page and flag are reset together with the list, so the next response starts
                // from page 1 and works out again whether more rows remain.
                arr_notice.clear();
                get_notice();

            }
        });

        get_notice();
    }

    // 공지사항 조회
    private void get_notice(){
        // When RetrofitClient.getInstance() returns null, no request is sent and the screen stays
        // as it is.
        if (RetrofitClient.getInstance() != null) {
            retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.get_notice(page)
                    .enqueue(new Callback<NoticeListData>() {
                        @Override
                        public void onResponse(Call<NoticeListData> call, Response<NoticeListData> response) {
                            NoticeListData data = response.body();
                            // A response without a body is dropped, leaving page and list as they
                            // were.
                            if (data == null) {
                                return;
                            }

                            String result = data.getResult();
                            String total_count = data.getTotal_count();

                            // Any result other than "success" changes nothing on screen.
                            if(result.equals("success")){

                                // total_count must be a numeric string, because Integer.parseInt
                                // throws otherwise.
                                if(Integer.parseInt(total_count) > 0 ){
                                    no_list_layout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                                    NoticeData[] noticeData = data != null ? data.getNoticeData() : new NoticeData[0];

                                    for(int i=0; i<noticeData.length; i++){
                                        String board_idx = noticeData[i].getBoard_idx();
                                        String board_title = noticeData[i].getBoard_title();
                                        String board_regdate = noticeData[i].getBoard_regdate();

                                        // Rows are rebuilt with an empty answer and type "notice",
                                        // so NoticeAdapter hides the answer badge and opens each
                                        // row in the notice view.
                                        arr_notice.add(new NoticeData(board_idx, board_title, "", board_regdate, "notice"));
                                    } // for문 끝

                                    // Example: after two pages of 10 rows with total_count 25, 20
                                    // < 25 keeps the flag set so page 3 can load; once 25 rows are
                                    // held it is cleared.
                                    if (arr_notice.size() < Integer.parseInt(total_count)) {
                                        t_lastitemVisibleFlag = true;
                                    } else {
                                        t_lastitemVisibleFlag = false;
                                    }

                                    adapter.notifyDataSetChanged();

                                } else {
                                    // A zero total replaces the list with the empty-state layout.
                                    no_list_layout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<NoticeListData> call, Throwable t) {
                            // Steps the page back so the next scroll to the bottom retries the
                            // same page, and reopens the gate. A failed first page is left for
                            // pull-to-refresh to retry.
                            if (Integer.parseInt(page) > 1) {
                                page = Integer.parseInt(page) - 1 + "";
                                t_lastitemVisibleFlag = true;
                            }
                        }
                    });
        } // null end
    }

    // 리소스 오브젝트 생성
    private void onCreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        notice_list = (RecyclerView) findViewById(R.id.notice_list);
        no_list_layout = (LinearLayout) findViewById(R.id.no_list_layout);
    }


}
