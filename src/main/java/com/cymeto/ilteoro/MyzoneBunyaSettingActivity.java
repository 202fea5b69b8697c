/*
 * Shows the user's bunya entries as a wrapping list of checkable items and saves the chosen set.
 * onCreate attaches the adapter to arr_bunya and then loads the entries for UserData.user_idx from
 * the server. The apply button reads the selection back from the adapter and sends it. A
 * successful save shows a dialog whose confirm button also closes the screen.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//마이페이지 - 전문분야 설정 화면
public class MyzoneBunyaSettingActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;
    private RecyclerView bunya_list;
    private Button apply_button;

    /**
     * Backing list passed to the adapter; get_bunya_data clears and refills it in place, then
     * notifies the adapter.
     */
    private ArrayList<HighBunyaCheckData> arr_bunya = new ArrayList<>();
    private ApplyBunyaAdapter bunya_adapter;
    /**
     * Selection string read from the adapter at apply time and sent to the server unchanged, in
     * whatever format get_bunya_idx returns.
     */
    private String select_bunya_idx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzone_bunya_setting);

        onCreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        //리스트 구조 설정
        FlowLayoutManager recover_layoutManager = new FlowLayoutManager();
        // FlowLayoutManager places items side by side and wraps them onto new rows.
        bunya_list.setLayoutManager(recover_layoutManager);

        // The adapter starts on the still-empty list; items appear once get_bunya_data fills it.
        bunya_adapter = new ApplyBunyaAdapter(this, arr_bunya, R.layout.bunya_checkbox,"1");
        bunya_list.setAdapter(bunya_adapter);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read at tap time, so it reflects every toggle made in the
                // adapter since loading.
                select_bunya_idx = bunya_adapter.get_bunya_idx();
                bunya_update();
            }
        });

        // Loading starts after the adapter is set, so the notify call in the callback has an
        // adapter to refresh.
        get_bunya_data();
    }

    //전문업무목록 데이터 불러오기
    private void get_bunya_data(){

        // Requests the entry list for UserData.user_idx; a null body leaves the list untouched and
        // a network failure is only logged.
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().bunya_list(UserData.user_idx).enqueue(new Callback<BunyaListData>() {
                @Override
                public void onResponse(Call<BunyaListData> call, Response<BunyaListData> response) {
                    BunyaListData res_data = response.body();
                    if (res_data == null) return;
                    String resultRes = res_data.getResult();

                    // The list is cleared before the result is checked, so only a "success" reply
                    // repopulates it; each item is copied into a new HighBunyaCheckData with its
                    // idx, name and checked value.
                    arr_bunya.clear();

                    if (resultRes.equals("success")) {
                        HighBunyaCheckData[] dataList;
                        if(res_data != null){
                            dataList = res_data.getHighBunyaData2();
                        }else{
                            dataList = new HighBunyaCheckData[0];
                        }

                        String highbunya_name = "";
                        String highbunya_idx = "";
                        String checked = "";

                        for(int i = 0; i < dataList.length; i++){
                            highbunya_idx = dataList[i].getBunya_idx();
                            highbunya_name = dataList[i].getBunya_name();
                            checked = dataList[i].getChecked();

                            arr_bunya.add(new HighBunyaCheckData(highbunya_idx,highbunya_name,checked));
                        }

                        // One full refresh after the loop, rather than one notification per added
                        // item.
                        bunya_adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BunyaListData> call, @NonNull Throwable t) {
                    Log.d("d_log", "리스트 호출 실패" + " : " + t.toString());
                }
            });
        }
    }

    //전문업무목록 데이터 업데이트 하기
    private void bunya_update(){

        // Sends the user index and selection; only a "success" result gives visible feedback,
        // while other results leave the screen as it is and a network failure is only logged.
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().bunya_update(UserData.user_idx,select_bunya_idx).enqueue(new Callback<BunyaListData>() {
                @Override
                public void onResponse(Call<BunyaListData> call, Response<BunyaListData> response) {
                    if (response.body() == null) return;
                    String resultRes = response.body().getResult();

                    if (resultRes.equals("success")) {
                        OncreateSimpleDialog("전문분야 설정","설정되었습니다.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BunyaListData> call, @NonNull Throwable t) {
                    Log.d("d_log", "리스트 호출 실패" + " : " + t.toString());
                }
            });
        }
    }

    //あらっとダイアログ
    private void OncreateSimpleDialog(String title, String str_content){
        final AlertDialog Dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Dialog = builder.create();
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.simple_dialog, null);

        TextView title_dialog = (TextView) dialogView.findViewById(R.id.title);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        Button confirm_button = (Button) dialogView.findViewById(R.id.confirm_button);

        title_dialog.setText(title);
        content.setText(str_content);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog.dismiss();
                // Closing the dialog also finishes the activity; the successful save is the only
                // caller, so confirming the message returns to the previous screen.
                finish();
            }
        });
        Dialog.setCancelable(false);
        Dialog.setView(dialogView);
        Dialog.show();
    }

    private void onCreateResource() {
        appbar = (AppBarLayout)findViewById(R.id.appbar);
        back_button = (Button)findViewById(R.id.back_button);
        bunya_list = (RecyclerView)findViewById(R.id.bunya_list);
        apply_button = (Button)findViewById(R.id.apply_button);
    }
}
