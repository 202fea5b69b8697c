/*
 * Shows the documents a user has to hold or submit, one entry of the server's list at a time. Each
 * onResume reloads through user_paper_list, which stores the entries, chooses current_num and
 * calls show_docu. The prev and next buttons cycle current_num and call show_docu again. show_docu
 * copies the chosen entry's papers into the list passed to the adapter, and sets up the signature
 * row from the sign list of the last response. An empty comp_idx shows the entry selector;
 * otherwise the client row is shown and opens CompViewActivity.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBoyuDocuActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;
    private RecyclerView docu_list;
    private LinearLayout comp_select_layout;
    private View comp_select_view;
    private Button prev_button, next_button;
    private TextView comp_name;
    private TextView title;
    private LinearLayout client_layout;
    private TextView client_name;
    private View client_view;
    private TextView sign_title;
    private TextView sign_view_button;
    private TextView sign_button;

    /**
     * arr_docu holds the entries of the last successful response. arr_display holds the papers of
     * the entry at current_num, is given to the adapter, and is cleared and refilled in place.
     */
    private ArrayList<UserPaperListData2> arr_docu = new ArrayList<>();
    private ArrayList<UserPaperData> arr_display = new ArrayList<>();
    private UserDocuAdapter adapter;
    private String user_idx = "";
    private String comp_idx = "";
    /**
     * Index into arr_docu of the entry shown. It is kept across reloads and reset to 0 when it
     * falls outside the new list.
     */
    private int current_num = 0;
    private String account_idx = "";
    /**
     * Last successful response; show_docu reads its sign list, so show_docu runs only after a
     * successful load has set it.
     */
    private UserPaperListData paper_list_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_boyu_docu);

        comp_idx = getIntent().getStringExtra("comp_idx");
        user_idx = getIntent().getStringExtra("user_idx");

        // 리소스 참조
        onCreateResource();

        // 기업인덱스를 받아오지 못하면 제출할 기업을 선택할 수 있게 함
        if (comp_idx.equals("")) {
            comp_select_layout.setVisibility(View.VISIBLE);
            comp_select_view.setVisibility(View.VISIBLE);
            client_layout.setVisibility(View.GONE);
            client_view.setVisibility(View.GONE);
        } else {
            comp_select_layout.setVisibility(View.GONE);
            comp_select_view.setVisibility(View.GONE);
            client_layout.setVisibility(View.VISIBLE);
            client_view.setVisibility(View.VISIBLE);

            title.setText("서류제출");
        }

        StateListAnimator stateListAnim = new StateListAnimator();
        stateListAnim.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnim);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(UserBoyuDocuActivity.this);
        docu_list.setLayoutManager(layoutManager);
        adapter = new UserDocuAdapter(UserBoyuDocuActivity.this, arr_display, R.layout.docu_item, user_idx);
        docu_list.setAdapter(adapter);

        prev_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps backwards: with 3 entries, prev from index 0 goes to 2. Clicks are ignored
                // while nothing is loaded.
                if (arr_docu.size() > 0) {
                    if (current_num == 0) {
                        current_num = arr_docu.size() -1;
                    } else {
                        current_num = current_num - 1;
                    }

                    show_docu();
                }
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps forwards: with 3 entries, next from index 2 goes to 0.
                if (arr_docu.size() > 0) {
                    if (arr_docu.size() > current_num + 1) {
                        current_num = current_num + 1;
                    } else {
                        current_num = 0;
                    }

                    show_docu();
                }
            }
        });

        // Opens details for the comp_idx received in the intent, which is not necessarily the
        // entry shown.
        client_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserBoyuDocuActivity.this, CompViewActivity.class);
                intent.putExtra("comp_idx", comp_idx);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means that returning from screens started here, such as the
        // signing page, shows the list as the server now reports it.
        user_paper_list();
    }

    private void user_paper_list() {
        if(RetrofitClient.getInstance() != null){
            RetrofitAPI apiInterface = RetrofitClient.getRetrofitAPI();
            apiInterface.user_boyu_paper_list(user_idx, comp_idx).enqueue(new Callback<UserPaperListData>() {
                @Override
                public void onResponse(Call<UserPaperListData> call, Response<UserPaperListData> response) {
                    UserPaperListData data = response.body();
                    if (data == null) {
                        return;
                    }
                    String result = data.getResult();

                    // "success" replaces the entries; "ERROR01" shows a dialog whose confirm
                    // button closes this screen; any other result is ignored.
                    if (result.equals("success")) {
                        // 받은 기업인덱스의 소개소를, 없으면 보던 소개소(처음엔 첫 소개소)를 표시
                        arr_docu.clear();
                        arr_docu.addAll(Arrays.asList(data.getUserPaperListData2()));
                        // The previous position is kept when still in range, then any entry whose
                        // comp_idx matches the intent's value overrides it, the last match
                        // winning. For example, a stale 4 with 3 new entries becomes 0, or 1 if
                        // entry 1 matches.
                        if (current_num >= arr_docu.size()) {
                            current_num = 0;
                        }
                        for (int i = 0; i < arr_docu.size(); i++) {
                            if (arr_docu.get(i).getComp_idx().equals(comp_idx)) {
                                current_num = i;
                            }
                        }

                        paper_list_data = data;
                        show_docu();
                    }
                    else if(result.equals("ERROR01")){
                        OncreateSimpleDialog("서류제출", "소속된 소개소가 없습니다.");
                    }
                }

                @Override
                public void onFailure(Call<UserPaperListData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    /** Shows the entry at current_num: its name and its papers copied into arr_display. */
    private void show_docu() {
        // Rebuilt from empty each time, so papers of the previously shown entry do not remain.
        arr_display.clear();

        String comp_name = arr_docu.get(current_num).getComp_name();
        UserBoyuDocuActivity.this.comp_name.setText(comp_name);
        client_name.setText(comp_name);

        // This local shadows the field: it is the shown entry's index, not the intent's. Each
        // copied paper carries it, and the sign lookup below matches on it.
        String comp_idx = arr_docu.get(current_num).getComp_idx();
        UserPaperData[] up_data = arr_docu.get(current_num).getUserPaperData();
        for (int i = 0; i < up_data.length; i++) {
            String paper_no = up_data[i].getPaper_no();
            String paper_target = up_data[i].getPaper_target();
            String write_type = up_data[i].getWrite_type();
            String paper_title = up_data[i].getPaper_title();
            String worker_paper = up_data[i].getWorker_paper();
            String paper_link = up_data[i].getPaper_link();

            arr_display.add(new UserPaperData(paper_no, paper_target, write_type, paper_title, worker_paper, paper_link, comp_idx));
        }
        adapter.notifyDataSetChanged();

        // 전자서명 줄: 표시한 소개소의 서명 항목이 있을 때만 표시
        UserPaperData sign = null;
        // Every sign entry is scanned, and the last one whose paper_comp_idx equals the shown
        // entry's index is used.
        for (UserPaperData item : paper_list_data.getSign_list()) {
            if (item.getPaper_comp_idx().equals(comp_idx)) {
                sign = item;
            }
        }

        if (sign == null) {
            sign_title.setVisibility(View.GONE);
            sign_view_button.setVisibility(View.GONE);
            sign_button.setVisibility(View.GONE);
        } else {
            sign_title.setText(sign.getPaper_title());
            sign_title.setVisibility(View.VISIBLE);
            sign_button.setVisibility(View.VISIBLE);

            // An empty worker_paper means the paper has not been signed yet.
            if (sign.getWorker_paper().equals("")) {
                // 서명 전: 서명 버튼만 표시
                sign_button.setBackgroundResource(R.drawable.main_color_button);
                sign_button.setTextColor(Color.parseColor("#FFFFFF"));
                sign_view_button.setVisibility(View.GONE);
            } else {
                // 서명 완료: 서명 버튼은 회색, 보기 버튼 표시
                sign_button.setBackgroundResource(R.drawable.gray_background);
                sign_button.setTextColor(Color.parseColor("#8E90A6"));
                sign_view_button.setVisibility(View.VISIBLE);
            }

            // The listeners are replaced on each show_docu call, and this final copy ties them to
            // the sign entry of the entry shown when they were set.
            final UserPaperData sign_item = sign;
            sign_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserBoyuDocuActivity.this, SignWebviewActivity.class);
                    // The sign page receives the entry index as account_idx and the paper number
                    // as type; the view page below gets the same values as account_idx and
                    // file_code.
                    intent.putExtra("worker_idx", user_idx);
                    intent.putExtra("account_idx", sign_item.getPaper_comp_idx());
                    intent.putExtra("type", sign_item.getPaper_no());
                    startActivity(intent);
                }
            });

            sign_view_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserBoyuDocuActivity.this, WebviewActivity.class);
                    intent.putExtra("user_idx", user_idx);
                    intent.putExtra("account_idx", sign_item.getPaper_comp_idx());
                    intent.putExtra("file_code", sign_item.getPaper_no());
                    startActivity(intent);
                }
            });
        }
    }

    // OncreateSimple 다이얼로그
    private void OncreateSimpleDialog(String str_title, String str_content){
        // Confirming both finishes this activity and dismisses the dialog; it is shown only for
        // the ERROR01 reply, which therefore closes the screen.
        final AlertDialog Dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.simple_dialog, null);

        // 다이얼로그 내 객체 선언 및 참조
        TextView title = (TextView) dialog_layout.findViewById(R.id.title);
        TextView content = (TextView)dialog_layout.findViewById(R.id.content);
        Button confirm_button = (Button)dialog_layout.findViewById(R.id.confirm_button);

        // 다이얼로그 내 문구 변경
        title.setText(str_title);
        content.setText(str_content);

        // 확인 버튼 클릭 리스너 설정
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Dialog.dismiss();
            }
        });

        // 다이얼로그가 바깥 터치시 사라지지 않도록 설정
        Dialog.setCancelable(false);
        Dialog.setView(dialog_layout);
        Dialog.show();
    }

    /**
     * Has to run before onCreate touches any view, since every visibility change and listener uses
     * these references.
     */
    private void onCreateResource() {
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        docu_list = findViewById(R.id.docu_list);
        comp_select_layout = findViewById(R.id.comp_select_layout);
        comp_select_view = findViewById(R.id.comp_select_view);
        prev_button = findViewById(R.id.prev_button);
        next_button = findViewById(R.id.next_button);
        comp_name = findViewById(R.id.comp_name);
        title = findViewById(R.id.title);
        client_layout = findViewById(R.id.client_layout);
        client_name = findViewById(R.id.client_name);
        client_view = findViewById(R.id.client_view);
        sign_title = findViewById(R.id.sign_title);
        sign_view_button = findViewById(R.id.sign_view_button);
        sign_button = findViewById(R.id.sign_button);
    }
}
