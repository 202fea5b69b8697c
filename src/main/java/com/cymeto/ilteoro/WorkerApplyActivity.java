/*
 * Lets a worker send a job request to one business, whose id arrives as the "comp_idx" extra.
 * comp_apply_info loads the business name, the user's name and phone, and a list of field
 * categories into the form and into the shared arr_bunya list behind the adapter. It runs on
 * create and again whenever the category-setting screen returns RESULT_OK. A phone picker can fill
 * the phone field. The apply button checks the name and consent box, then worker_apply posts the
 * request, and on success a dialog's confirm returns RESULT_OK and finishes.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkerApplyActivity extends AppCompatActivity {

    /**
     * Draws arr_bunya and reports the selected category ids through get_bunya_idx().
     */
    private ApplyBunyaAdapter bunya_adapter;

    /**
     * The same list object is handed to the adapter, so it must be cleared and refilled in place,
     * followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<HighBunyaCheckData> arr_bunya = new ArrayList<>();

    private String comp_idx = "";
    private String str_comp_name = "";
    private String str_user_name = "";
    private String str_user_phone = "";
    private String str_apply_content = "";
    private String str_comp_ceo = "";
    private String str_apply_inwon = "0";

    /**
     * Captured from the adapter at each apply click and sent by worker_apply.
     */
    private String select_bunya_idx = "";

    private AppBarLayout appbar;

    private Button back_button;
    private TextView comp_name;
    private EditText user_name;
    private EditText user_birth;
    private EditText user_phone;
    private EditText apply_content;
    private LinearLayout phone_layout;
    private TextView bunya_ref_button;
    private Button apply_button;

    private RecyclerView bunya_list;

    private CheckBox check;

    private ImageView user_namecard;
    private LinearLayout id_layout;
    private LinearLayout name_layout;
    private LinearLayout birth_layout;
    private LinearLayout no_namecard_layout;

    private TextView terms_view_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_apply);

        Intent intent = getIntent();
        comp_idx = intent.getStringExtra("comp_idx"); // 사업자 Idx

        // Binds the views before anything below uses them.
        OncreateResource(); // 선언한 xml 들 리소스와 매치

        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the activity is started.
        ActivityResultLauncher<Intent> phone_startActivityResult = registerForActivityResult( // 전화번호 선택 결과 반영
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode()  == Activity.RESULT_OK) {

                            Intent resultIntent = result.getData();

                            // The phone screen is expected to return the number under the
                            // "user_phone" extra; it updates both the stored string and the field.
                            String phone = resultIntent.getStringExtra("user_phone");

                            str_user_phone = phone;

                            user_phone.setText(phone);
                        }
                    }
                });

        ActivityResultLauncher<Intent> bunya_startActivityResult = registerForActivityResult( // 분야 설정 후 갱신 되도록
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode()  == Activity.RESULT_OK) {

                            // Refetching reloads the category list so changes made on the setting
                            // screen show up.
                            comp_apply_info();// 사업자 profile 가져오기
                        }
                    }
                });

        // 앱바 그림자 제거
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        // layoutmanager 선언
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        bunya_list.setLayoutManager(flowLayoutManager);

        bunya_adapter = new ApplyBunyaAdapter(this, arr_bunya, R.layout.bunya_checkbox, "2");
        bunya_list.setAdapter(bunya_adapter);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        phone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(WorkerApplyActivity.this, PhoneRefActivity.class);
                // The result arrives in phone_startActivityResult's callback above.
                phone_startActivityResult.launch(intent);
            }
        });

        bunya_ref_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WorkerApplyActivity.this, ApplyBunyaSettingActivity.class);
                // The setting screen gets the logged-in user's id from UserData, not comp_idx.
                intent.putExtra("user_idx",UserData.user_idx);
                bunya_startActivityResult.launch(intent);
            }
        });

        user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Highlights the name row with a colored outline while the name field has focus,
                // and restores the plain background when it loses focus.
                if (hasFocus) {

                    name_layout.setBackgroundResource(R.drawable.main_color_line_button);

                } else {

                    name_layout.setBackgroundResource(R.drawable.white_background2);
                }
            }
        });

        terms_view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WorkerApplyActivity.this, TermsWebViewActivity.class);
                intent.putExtra("view_type","2"); //개인정보제공동의서
                // Opened with startActivity since nothing is read back from the terms screen.
                startActivity(intent);
            }
        });

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                str_user_name = user_name.getText().toString();
                str_apply_content = apply_content.getText().toString();
                // Values are read from the views at click time, so edits made after the profile
                // load are what get sent.
                select_bunya_idx = bunya_adapter.get_bunya_idx();

                // Checks run in order and stop at the first failure. An empty name shows one
                // dialog, an unchecked consent box shows another, and only when both pass is the
                // request sent.
                if (str_user_name.equals("")) {

                    OncreateDialog("구인요청","이름을 입력해주세요");
                } else if (check.isChecked() == false) {

                    OncreateDialog("구인요청","직업소개소 개인정보제공 동의가 필요합니다");
                } else {

                    worker_apply();
                }
            }
        });

        comp_apply_info();// 사업자 profile 가져오기
    }

    /**
     * Fetches the business and user details for comp_idx asynchronously and refreshes the form in
     * the Retrofit callback on the main thread. Nothing happens if RetrofitClient.getInstance()
     * returns null, and a failed call only writes a log line.
     */
    private void comp_apply_info() {

        if (RetrofitClient.getInstance() != null) {

            Call<CompApplyInfoData> call = RetrofitClient.getRetrofitAPI().comp_apply_info(comp_idx, UserData.user_idx);
            call.enqueue(new Callback<CompApplyInfoData>() {
                @Override

                public void onResponse(Call<CompApplyInfoData> call, Response<CompApplyInfoData> response) {

                    CompApplyInfoData compApplyInfoData = response.body();
                    // A null body leaves the form and list as they were.
                    if (compApplyInfoData == null) {
                        return;
                    }
                    String result = compApplyInfoData.getResult();

                    // The list is emptied before the result check, so any result other than
                    // "success" leaves the category list empty after the adapter refresh.
                    arr_bunya.clear();

                    if (result.equals("success")) {

                        str_comp_name = compApplyInfoData.getComp_name();
                        str_user_name = compApplyInfoData.getUser_name();
                        str_user_phone = compApplyInfoData.getUser_phone();
                        str_comp_ceo = compApplyInfoData.getComp_ceo();

                        comp_name.setText(str_comp_name);
                        user_name.setText(str_user_name);
                        // These overwrite whatever the user typed, including a phone chosen
                        // earlier.
                        user_phone.setText(str_user_phone);

                        HighBunyaCheckData[] bunya_data;

                        if (compApplyInfoData != null) {

                            bunya_data = compApplyInfoData.getHighBunyaData();
                        } else {

                            bunya_data = new HighBunyaCheckData [0];
                        }

                        for (int i = 0; i < bunya_data.length; i++){

                            String data_set_bunya_idx = bunya_data[i].getBunya_idx();
                            String data_set_bunya_name = bunya_data[i].getBunya_name();
                            String data_set_bunya_checked = bunya_data[i].getChecked();

                            // Each entry is copied into a new HighBunyaCheckData, keeping its id,
                            // name and checked value.
                            arr_bunya.add(new HighBunyaCheckData(data_set_bunya_idx, data_set_bunya_name, data_set_bunya_checked));
                        }

                    }

                    bunya_adapter.notifyDataSetChanged(); // 어댑터 새로고침
                }

                @Override
                public void onFailure(Call<CompApplyInfoData> call, Throwable t) {
                    Log.d("d_log","리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    /**
     * Posts the request with the user id, comp_idx, the literal arguments "" and "1", the typed
     * content, the selected category ids and the name. Only a success result produces the
     * confirmation dialog; any other outcome leaves the screen as it is.
     */
    private void worker_apply() {

        if (RetrofitClient.getInstance() != null) {

            Call<SosokListData> call = RetrofitClient.getRetrofitAPI().worker_apply(UserData.user_idx,
                                                                                    comp_idx,
                                                                                    "",
                                                                                    "1",
                                                                                    str_apply_content,
                                                                                    select_bunya_idx,
                                                                                    str_user_name);
            call.enqueue(new Callback<SosokListData>() {
                @Override

                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {

                    // Both checks are needed: the body can be null, and only the result string
                    // "success" counts.
                    if (response.body() != null && response.body().getResult().equals("success")) {

                        OncreateSimpleDialog("구인요청","구인요청 되었습니다");
                    }
                }

                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows a message in the simple_dialog layout that only its confirm button can close. It is
     * used for validation errors, so closing it keeps the user on the form.
     */
    private void OncreateDialog(String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The dialog is created before its view exists; setView is applied before show, which is
        // what puts the inflated layout into it.
        final AlertDialog Dialog = builder.create();

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.simple_dialog, null);

        TextView titleTextView = dialogView.findViewById(R.id.title);
        TextView contentTextView = dialogView.findViewById(R.id.content);
        Button confirmButton = dialogView.findViewById(R.id.confirm_button);

        // 다이얼로그 타이틀 정하기
        titleTextView.setText(title);

        // 다이얼로그 내용 정하기
        contentTextView.setText(content);

        // confirm button 클릭
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss the dialog
                Dialog.dismiss();
            }
        });

        // prevent the dialog to dismiss by clicking outside of the dialog
        Dialog.setCancelable(false);

        Dialog.setView(dialogView);
        Dialog.show();
    }

    /**
     * Same dialog as OncreateDialog, but its confirm button also sets RESULT_OK and finishes,
     * returning the caller to its screen after a successful request.
     */
    private void OncreateSimpleDialog(String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final AlertDialog Dialog = builder.create();

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.simple_dialog, null);

        TextView titleTextView = dialogView.findViewById(R.id.title);
        TextView contentTextView = dialogView.findViewById(R.id.content);
        Button confirmButton = dialogView.findViewById(R.id.confirm_button);

        // 다이얼로그 타이틀 정하기
        titleTextView.setText(title);

        // 다이얼로그 내용 정하기
        contentTextView.setText(content);

        // confirm button 클릭
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss the dialog
                Dialog.dismiss();

                // The Intent only carries the result back; CompViewActivity is not started from
                // here.
                Intent resultIntent = new Intent(WorkerApplyActivity.this, CompViewActivity.class);

                setResult(Activity.RESULT_OK, resultIntent);

                finish();
            }
        });

        // prevent the dialog to dismiss by clicking outside of the dialog
        Dialog.setCancelable(false);

        Dialog.setView(dialogView);
        Dialog.show();
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated
     * activity_worker_apply layout.
     */
    private void OncreateResource() { // 선언한 레아웃들 리소스와 연결

        appbar = (AppBarLayout) findViewById(R.id.appbar);

        back_button = (Button) findViewById(R.id.back_button);
        comp_name = (TextView) findViewById(R.id.comp_name);
        user_name = (EditText) findViewById(R.id.user_name);
        user_phone = (EditText) findViewById(R.id.user_phone);
        phone_layout = (LinearLayout) findViewById(R.id.phone_layout);
        bunya_ref_button = (TextView) findViewById(R.id.bunya_ref_button); // 분야참조
        bunya_list = (RecyclerView) findViewById(R.id.bunya_list);
        apply_button = (Button) findViewById(R.id.apply_button);
        check =  (CheckBox) findViewById(R.id.check);
        name_layout = (LinearLayout) findViewById(R.id.name_layout);
        apply_content = (EditText) findViewById(R.id.apply_content);

        apply_button = (Button) findViewById(R.id.apply_button);
        terms_view_button = (TextView) findViewById(R.id.terms_view_button);
    }
}
