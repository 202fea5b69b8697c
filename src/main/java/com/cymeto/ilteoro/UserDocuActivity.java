/*
 * Drives a screen that lists the documents a worker must sign or upload for one placement account
 * and lets the worker act on each one. onCreate takes the account either from the launching intent
 * or from the shared account list in UserData, where the prev and next buttons cycle through the
 * list. Account changes, a raised refresh flag on resume and a successful upload all call
 * user_paper_list, which fetches status from the server and rebuilds each row's visibility,
 * colours, enabled state and click handler. Signing and viewing hand off to web-based screens or
 * an external viewer. Upload rows go through call_picker, whose picker result returns via
 * startActivityResult into image_upload. The fields user_idx and select_account_idx are shared by
 * all these paths and are read at tap time.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no constructor logic of its own; all setup happens in onCreate, except the result launcher
 * further down, which is registered as a field initializer while the activity is being
 * constructed.
 */
public class UserDocuActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single instance and can be raised before this screen resumes.
     * onResume clears it and reloads once, so raising it several times before one resume still
     * causes a single reload.
     */
    public static boolean refresh_flag = false;
    /**
     * Worker id taken from the launch intent; it is sent with every list request and every upload,
     * and passed to every signing or viewing hand-off.
     */
    private String user_idx = "";
    /**
     * Account whose documents are on screen. It starts empty and is set in onCreate before the
     * first list request, then replaced by prev and next. Click handlers read this field when
     * tapped rather than a copy, so a tap always targets the account selected at that moment.
     */
    private String select_account_idx = "";
    /**
     * Index into UserData.arr_account for the selector. It stays 0 when the intent names a fixed
     * account, because the selector is hidden then. The wrap-around in the prev and next handlers
     * keeps it between 0 and size minus 1.
     */
    private int current_num = 0;

    private AppBarLayout appbar;
    private Button back_button, prev_button, next_button;
    private View comp_select_view, client_view;
    private LinearLayout comp_select_layout;
    /**
     * onCreateResource looks up every sign, view and upload control as a TextView, so the layout
     * may use TextView or any subclass for them. view_button1 to 5 pair with sign_button1 to 5,
     * while view_button6 to 12 pair with upload_button6 to 12.
     */
    private TextView title, comp_name, client_name, view_button1, view_button2, view_button3, view_button4, view_button5, view_button6, view_button7, view_button8, view_button9, view_button10, view_button11, view_button12, upload_button6, upload_button7, upload_button8, upload_button9, upload_button10, upload_button11, upload_button12, sign_button1, sign_button2, sign_button3, sign_button4, sign_button5, all_sign_button;
    /**
     * Rows for the five signable documents; each list response shows or hides them from its
     * setting_docu1 to 5 flags.
     */
    private LinearLayout docu_layout1, docu_layout2, docu_layout3, docu_layout4, docu_layout5;
    /**
     * Rows for the seven uploaded documents, driven by setting_worker_docu1 to 7; row n holds
     * upload_button(n+5) and view_button(n+5), so row 1 holds upload_button6 and view_button6.
     */
    private LinearLayout all_worker_docu1_layout, all_worker_docu2_layout, all_worker_docu3_layout, all_worker_docu4_layout, all_worker_docu5_layout, all_worker_docu6_layout, all_worker_docu7_layout;

    /**
     * Reads the launch extras, binds views, then either fixes the account from the intent or falls
     * back to the shared list. The first list request is sent only once an account is known;
     * otherwise a dialog closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_docu);

        // The account id and company name are kept as locals because they only feed the choice
        // below; an empty account_idx means the intent named no account.
        user_idx = getIntent().getStringExtra("user_idx");
        String account_idx = getIntent().getStringExtra("account_idx");
        String account_name = getIntent().getStringExtra("comp_name");

        // Must run after setContentView and before any view field is used, since it fills every
        // view field through findViewById.
        onCreateResource();
        StateListAnimator stateListAnimator = new StateListAnimator(); //그림자 없애기
        // The empty state set matches every view state, so the appbar's elevation is animated to 0
        // in every state and no state change can bring a shadow back.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        // Delegates to onBackPressed so this button leaves the screen the same way the system back
        // key does.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if(account_idx.equals("")){ //지정된 계정이 없으면 계정목록 사용
            // The selector starts at current_num 0, the first account, and is made visible only on
            // this path. With an empty list nothing is loaded and the end dialog closes the screen
            // once confirmed.
            if(UserData.arr_account.size() > 0){
                select_account_idx = UserData.arr_account.get(current_num).getAccount_idx();
                comp_name.setText(UserData.arr_account.get(current_num).getComp_name());
                comp_select_layout.setVisibility(View.VISIBLE);
                comp_select_view.setVisibility(View.VISIBLE);
                user_paper_list();
            }
            else{
                // The OK button of this dialog calls finish, because without any account the
                // screen has nothing to show or switch to.
                OncreateEndDialog("제출서류", "소속된 소개소가 없습니다.");
            }
        }
        else{
            // A fixed account hides the selector bar, so prev and next can't be tapped and
            // current_num is never read on this path.
            select_account_idx = account_idx;
            comp_name.setText(account_name);
            comp_select_layout.setVisibility(View.GONE);
            comp_select_view.setVisibility(View.GONE);
            user_paper_list();
        }

        //이전 버튼 클릭
        prev_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one account back and wraps from the first to the last; with three
                // accounts, index 0 becomes 2 and index 2 becomes 1.
                if (current_num == 0) {
                    current_num = UserData.arr_account.size()-1;
                } else {
                    current_num = current_num - 1;
                }

                select_account_idx = UserData.arr_account.get(current_num).getAccount_idx();
                comp_name.setText(UserData.arr_account.get(current_num).getComp_name());
                user_paper_list();
            }
        });

        //다음 버튼 클릭
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps one account forward and wraps from the last to the first; with three
                // accounts, index 2 becomes 0 and index 0 becomes 1.
                if (current_num == UserData.arr_account.size() - 1) {
                    current_num = 0;
                } else {
                    current_num = current_num + 1;
                }

                // The account id and displayed name are updated before the reload, because
                // user_paper_list reads select_account_idx to build its request.
                select_account_idx = UserData.arr_account.get(current_num).getAccount_idx();
                comp_name.setText(UserData.arr_account.get(current_num).getComp_name());
                user_paper_list();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag before reloading, so a later resume does not fetch again unless the flag
        // is raised anew.
        if(refresh_flag){
            refresh_flag = false;
            user_paper_list();
        }
    }

    /**
     * Fetches document status for select_account_idx and user_idx and repaints every row in the
     * callback. Each call rebinds every row button's click handler; setOnClickListener replaces
     * the earlier one, so handlers never stack and always hold the flags of the latest response
     * received.
     */
    private void user_paper_list(){
        // When the client instance is null no request is sent and the screen keeps whatever it
        // showed before.
        if(RetrofitClient.getInstance() != null){
            RetrofitAPI apiInterface = RetrofitClient.getRetrofitAPI();
            // The request is asynchronous; the views change only when onResponse runs, so after an
            // account switch the previous account's rows remain until the new response arrives.
            apiInterface.user_paper_list(select_account_idx, user_idx).enqueue(new Callback<UserDocuData>() {
                @Override
                public void onResponse(Call<UserDocuData> call, Response<UserDocuData> response) {
                    UserDocuData data = response.body();
                    // A response without a body ends the callback silently, leaving the earlier
                    // state on screen.
                    if (data == null) return;
                    String result = data.getResult();

                    // Only success repaints. ERROR01 shows a dismissible notice, and any other
                    // result code changes nothing on screen.
                    if (result.equals("success")) {
                        String setting_docu1 = data.getSetting_docu1();
                        String setting_docu2 = data.getSetting_docu2();
                        String setting_docu3 = data.getSetting_docu3();
                        String setting_docu4 = data.getSetting_docu4();
                        String setting_docu5 = data.getSetting_docu5();

                        // Exactly the value Y shows a row; any other value, including an empty
                        // string, sets GONE so the row takes no space.
                        if(setting_docu1.equals("Y")){
                            docu_layout1.setVisibility(View.VISIBLE);
                        }
                        else{
                            docu_layout1.setVisibility(View.GONE);
                        }

                        if(setting_docu2.equals("Y")){
                            docu_layout2.setVisibility(View.VISIBLE);
                        }
                        else{
                            docu_layout2.setVisibility(View.GONE);
                        }

                        if(setting_docu3.equals("Y")){
                            docu_layout3.setVisibility(View.VISIBLE);
                        }
                        else{
                            docu_layout3.setVisibility(View.GONE);
                        }

                        if(setting_docu4.equals("Y")){
                            docu_layout4.setVisibility(View.VISIBLE);
                        }
                        else{
                            docu_layout4.setVisibility(View.GONE);
                        }

                        if(setting_docu5.equals("Y")){
                            docu_layout5.setVisibility(View.VISIBLE);
                        }
                        else{
                            docu_layout5.setVisibility(View.GONE);
                        }


                        // The uploaded-document flags follow the same rule as the signable ones: Y
                        // shows the row and any other value removes it.
                        String setting_worker_docu1 = data.getSetting_worker_docu1();
                        String setting_worker_docu2 = data.getSetting_worker_docu2();
                        String setting_worker_docu3 = data.getSetting_worker_docu3();
                        String setting_worker_docu4 = data.getSetting_worker_docu4();
                        String setting_worker_docu5 = data.getSetting_worker_docu5();
                        String setting_worker_docu6 = data.getSetting_worker_docu6();
                        String setting_worker_docu7 = data.getSetting_worker_docu7();

                        if(setting_worker_docu1.equals("Y")){
                            all_worker_docu1_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu1_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu2.equals("Y")){
                            all_worker_docu2_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu2_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu3.equals("Y")){
                            all_worker_docu3_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu3_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu4.equals("Y")){
                            all_worker_docu4_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu4_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu5.equals("Y")){
                            all_worker_docu5_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu5_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu6.equals("Y")){
                            all_worker_docu6_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu6_layout.setVisibility(View.GONE);
                        }

                        if(setting_worker_docu7.equals("Y")){
                            all_worker_docu7_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            all_worker_docu7_layout.setVisibility(View.GONE);
                        }



                        // An empty sign value means the document is not yet signed; any other
                        // value counts as signed. These locals are effectively final and captured
                        // by the view handlers below, so each handler keeps the value from this
                        // response.
                        String worker_docu_sign1 = data.getWorker_docu_sign1();
                        String worker_docu_sign2 = data.getWorker_docu_sign2();
                        String worker_docu_sign3 = data.getWorker_docu_sign3();
                        String worker_docu_sign4 = data.getWorker_docu_sign4();
                        String worker_docu_sign5 = data.getWorker_docu_sign5();

                        // Unsigned: the sign button gets the main colour with white text and is
                        // enabled. Signed: white background, dark text and disabled, so a signed
                        // document can't be signed again from here. The matching view button
                        // further down gets the opposite state.
                        if(worker_docu_sign1.equals("")){
                            sign_button1.setBackgroundResource(R.drawable.main_color_button); //서명하기
                            sign_button1.setTextColor(Color.parseColor("#FFFFFF"));
                            sign_button1.setEnabled(true);
                        }
                        else{
                            sign_button1.setBackgroundResource(R.drawable.white_background2);
                            sign_button1.setTextColor(Color.parseColor("#28293D"));
                            sign_button1.setEnabled(false);
                        }

                        // Sign buttons 1, 3, 4 and 5 open the same web signing screen and differ
                        // only in the page they pass; the worker id and the current account id are
                        // appended as query parameters when tapped.
                        sign_button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, NewSignWebviewActivity.class);
                                intent.putExtra("url", "http://docs.example/bsub/a_ai.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx); //계약서 웹 연결
                                startActivity(intent);
                            }
                        });

                        if(worker_docu_sign2.equals("")){
                            sign_button2.setBackgroundResource(R.drawable.main_color_button); //서명하기
                            sign_button2.setTextColor(Color.parseColor("#FFFFFF"));
                            sign_button2.setEnabled(true);
                        }
                        else{
                            sign_button2.setBackgroundResource(R.drawable.white_background2);
                            sign_button2.setTextColor(Color.parseColor("#28293D"));
                            sign_button2.setEnabled(false);
                        }

                        // Document 2 uses a different signing screen that receives the ids as
                        // separate extras plus a type value, instead of a prepared address.
                        sign_button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, SignWebviewActivity.class);
                                intent.putExtra("worker_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("type", "2"); //4대 보험 서류 서명
                                startActivity(intent);
                            }
                        });

                        if(worker_docu_sign3.equals("")){
                            sign_button3.setBackgroundResource(R.drawable.main_color_button); //서명하기
                            sign_button3.setTextColor(Color.parseColor("#FFFFFF"));
                            sign_button3.setEnabled(true);
                        }
                        else{
                            sign_button3.setBackgroundResource(R.drawable.white_background2);
                            sign_button3.setTextColor(Color.parseColor("#28293D"));
                            sign_button3.setEnabled(false);
                        }

                        sign_button3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, NewSignWebviewActivity.class);
                                intent.putExtra("url", "http://docs.example/bsub/a_ai4.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx); //계약서 웹 연결
                                startActivity(intent);
                            }
                        });

                        if(worker_docu_sign4.equals("")){
                            sign_button4.setBackgroundResource(R.drawable.main_color_button); //서명하기
                            sign_button4.setTextColor(Color.parseColor("#FFFFFF"));
                            sign_button4.setEnabled(true);
                        }
                        else{
                            sign_button4.setBackgroundResource(R.drawable.white_background2);
                            sign_button4.setTextColor(Color.parseColor("#28293D"));
                            sign_button4.setEnabled(false);
                        }

                        sign_button4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, NewSignWebviewActivity.class);
                                intent.putExtra("url", "http://docs.example/bsub/a_ai2.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx); //계약서 웹 연결
                                startActivity(intent);
                            }
                        });

                        if(worker_docu_sign5.equals("")){
                            sign_button5.setBackgroundResource(R.drawable.main_color_button); //서명하기
                            sign_button5.setTextColor(Color.parseColor("#FFFFFF"));
                            sign_button5.setEnabled(true);
                        }
                        else{
                            sign_button5.setBackgroundResource(R.drawable.white_background2);
                            sign_button5.setTextColor(Color.parseColor("#28293D"));
                            sign_button5.setEnabled(false);
                        }

                        sign_button5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, NewSignWebviewActivity.class);
                                intent.putExtra("url", "http://docs.example/bsub/a_ai3.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx); //계약서 웹 연결
                                startActivity(intent);
                            }
                        });





                        // The view buttons mirror the sign buttons: grey and disabled while
                        // unsigned, main colour and enabled once signed.
                        if(worker_docu_sign1.equals("")){
                            view_button1.setBackgroundResource(R.drawable.white_background2); //계약서 보기 : 비활성화
                            view_button1.setTextColor(Color.parseColor("#28293D"));
                            view_button1.setEnabled(false);
                        }
                        else{
                            view_button1.setBackgroundResource(R.drawable.main_color_button); //계약서 보기
                            view_button1.setTextColor(Color.parseColor("#FFFFFF"));
                            view_button1.setEnabled(true);
                        }

                        view_button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handler checks the captured sign value again, so a tap opens
                                // the page only when this response reported the document as
                                // signed.
                                if(!worker_docu_sign1.equals("")) {//계약서 보기
                                    // ACTION_VIEW with an http address hands the page to whichever
                                    // app handles web links, outside this app; the five view
                                    // buttons differ only in the page they open.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/sub/popup/a_warrant1.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx)); //계약서 웹 연결
                                    startActivity(intent);
                                }
                            }
                        });

                        if(worker_docu_sign2.equals("")){
                            view_button2.setBackgroundResource(R.drawable.white_background2); //계약서 보기 : 비활성화
                            view_button2.setTextColor(Color.parseColor("#28293D"));
                            view_button2.setEnabled(false);
                        }
                        else{
                            view_button2.setBackgroundResource(R.drawable.main_color_button); //계약서 보기
                            view_button2.setTextColor(Color.parseColor("#FFFFFF"));
                            view_button2.setEnabled(true);
                        }

                        view_button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!worker_docu_sign2.equals("")) {//계약서 보기
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/sub/popup/a_warrant2.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx)); //계약서 웹 연결
                                    startActivity(intent);
                                }
                            }
                        });

                        if(worker_docu_sign3.equals("")){
                            view_button3.setBackgroundResource(R.drawable.white_background2); //계약서 보기 : 비활성화
                            view_button3.setTextColor(Color.parseColor("#28293D"));
                            view_button3.setEnabled(false);
                        }
                        else{
                            view_button3.setBackgroundResource(R.drawable.main_color_button); //계약서 보기
                            view_button3.setTextColor(Color.parseColor("#FFFFFF"));
                            view_button3.setEnabled(true);
                        }

                        view_button3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!worker_docu_sign3.equals("")) {//계약서 보기
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/sub/popup/a_warrant3.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx)); //계약서 웹 연결
                                    startActivity(intent);
                                }
                            }
                        });

                        if(worker_docu_sign4.equals("")){
                            view_button4.setBackgroundResource(R.drawable.white_background2); //계약서 보기 : 비활성화
                            view_button4.setTextColor(Color.parseColor("#28293D"));
                            view_button4.setEnabled(false);
                        }
                        else{
                            view_button4.setBackgroundResource(R.drawable.main_color_button); //계약서 보기
                            view_button4.setTextColor(Color.parseColor("#FFFFFF"));
                            view_button4.setEnabled(true);
                        }

                        view_button4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!worker_docu_sign4.equals("")) {//계약서 보기
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/sub/popup/a_warrant4.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx)); //계약서 웹 연결
                                    startActivity(intent);
                                }
                            }
                        });

                        if(worker_docu_sign5.equals("")){
                            view_button5.setBackgroundResource(R.drawable.white_background2); //계약서 보기 : 비활성화
                            view_button5.setTextColor(Color.parseColor("#28293D"));
                            view_button5.setEnabled(false);
                        }
                        else{
                            view_button5.setBackgroundResource(R.drawable.main_color_button); //계약서 보기
                            view_button5.setTextColor(Color.parseColor("#FFFFFF"));
                            view_button5.setEnabled(true);
                        }

                        view_button5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!worker_docu_sign5.equals("")) {//계약서 보기
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/sub/popup/a_warrant5.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx)); //계약서 웹 연결
                                    startActivity(intent);
                                }
                            }
                        });



                        // worker_all_docu1 to 7 map in order to upload and view buttons 6 to 12
                        // and to file codes 11 to 17; for example worker_all_docu3 drives
                        // upload_button8, view_button8 and code 13.
                        String worker_all_docu1 = data.getWorker_all_docu1();
                        String worker_all_docu2 = data.getWorker_all_docu2();
                        String worker_all_docu3 = data.getWorker_all_docu3();
                        String worker_all_docu4 = data.getWorker_all_docu4();
                        String worker_all_docu5 = data.getWorker_all_docu5();
                        String worker_all_docu6 = data.getWorker_all_docu6();
                        String worker_all_docu7 = data.getWorker_all_docu7();

                        // An empty value means nothing is uploaded yet: upload is highlighted and
                        // enabled, view is grey and disabled. Once the server reports a value the
                        // roles swap, so this screen offers each document for upload only until
                        // one exists.
                        if(worker_all_docu1.equals("")){
                            upload_button6.setBackgroundResource(R.drawable.main_color_button);
                            upload_button6.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button6.setEnabled(false);
                            view_button6.setBackgroundResource(R.drawable.white_background2);
                            view_button6.setTextColor(Color.parseColor("#28293D"));

                            upload_button6.setEnabled(true);
                        }
                        else{
                            upload_button6.setBackgroundResource(R.drawable.white_background2);
                            upload_button6.setTextColor(Color.parseColor("#28293D"));

                            view_button6.setEnabled(true);
                            view_button6.setBackgroundResource(R.drawable.main_color_button);
                            view_button6.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button6.setEnabled(false);
                        }

                        // The file code given to the picker comes back in its result and is sent
                        // with the upload, so it must match the code used by the view button of
                        // the same row.
                        upload_button6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("11");
                            }
                        });

                        // Viewing an uploaded file goes through the in-app web screen, which
                        // receives the worker, account and file code as separate extras.
                        view_button6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "11");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu2.equals("")){
                            upload_button7.setBackgroundResource(R.drawable.main_color_button);
                            upload_button7.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button7.setEnabled(false);
                            view_button7.setBackgroundResource(R.drawable.white_background2);
                            view_button7.setTextColor(Color.parseColor("#28293D"));

                            upload_button7.setEnabled(true);
                        }
                        else{
                            upload_button7.setBackgroundResource(R.drawable.white_background2);
                            upload_button7.setTextColor(Color.parseColor("#28293D"));

                            view_button7.setEnabled(true);
                            view_button7.setBackgroundResource(R.drawable.main_color_button);
                            view_button7.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button7.setEnabled(false);
                        }

                        upload_button7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("12");
                            }
                        });

                        view_button7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "12");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu3.equals("")){
                            upload_button8.setBackgroundResource(R.drawable.main_color_button);
                            upload_button8.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button8.setEnabled(false);
                            view_button8.setBackgroundResource(R.drawable.white_background2);
                            view_button8.setTextColor(Color.parseColor("#28293D"));

                            upload_button8.setEnabled(true);
                        }
                        else{
                            upload_button8.setBackgroundResource(R.drawable.white_background2);
                            upload_button8.setTextColor(Color.parseColor("#28293D"));

                            view_button8.setEnabled(true);
                            view_button8.setBackgroundResource(R.drawable.main_color_button);
                            view_button8.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button8.setEnabled(false);
                        }

                        upload_button8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("13");
                            }
                        });

                        view_button8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "13");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu4.equals("")){
                            upload_button9.setBackgroundResource(R.drawable.main_color_button);
                            upload_button9.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button9.setEnabled(false);
                            view_button9.setBackgroundResource(R.drawable.white_background2);
                            view_button9.setTextColor(Color.parseColor("#28293D"));

                            upload_button9.setEnabled(true);
                        }
                        else{
                            upload_button9.setBackgroundResource(R.drawable.white_background2);
                            upload_button9.setTextColor(Color.parseColor("#28293D"));

                            view_button9.setEnabled(true);
                            view_button9.setBackgroundResource(R.drawable.main_color_button);
                            view_button9.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button9.setEnabled(false);
                        }

                        upload_button9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("14");
                            }
                        });

                        view_button9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "14");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu5.equals("")){
                            upload_button10.setBackgroundResource(R.drawable.main_color_button);
                            upload_button10.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button10.setEnabled(false);
                            view_button10.setBackgroundResource(R.drawable.white_background2);
                            view_button10.setTextColor(Color.parseColor("#28293D"));

                            upload_button10.setEnabled(true);
                        }
                        else{
                            upload_button10.setBackgroundResource(R.drawable.white_background2);
                            upload_button10.setTextColor(Color.parseColor("#28293D"));

                            view_button10.setEnabled(true);
                            view_button10.setBackgroundResource(R.drawable.main_color_button);
                            view_button10.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button10.setEnabled(false);
                        }

                        upload_button10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("15");
                            }
                        });

                        view_button10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "15");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu6.equals("")){
                            upload_button11.setBackgroundResource(R.drawable.main_color_button);
                            upload_button11.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button11.setEnabled(false);
                            view_button11.setBackgroundResource(R.drawable.white_background2);
                            view_button11.setTextColor(Color.parseColor("#28293D"));

                            upload_button11.setEnabled(true);
                        }
                        else{
                            upload_button11.setBackgroundResource(R.drawable.white_background2);
                            upload_button11.setTextColor(Color.parseColor("#28293D"));

                            view_button11.setEnabled(true);
                            view_button11.setBackgroundResource(R.drawable.main_color_button);
                            view_button11.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button11.setEnabled(false);
                        }

                        upload_button11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("16");
                            }
                        });

                        view_button11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "16");
                                startActivity(intent);
                            }
                        });

                        if(worker_all_docu7.equals("")){
                            upload_button12.setBackgroundResource(R.drawable.main_color_button);
                            upload_button12.setTextColor(Color.parseColor("#FFFFFF"));

                            view_button12.setEnabled(false);
                            view_button12.setBackgroundResource(R.drawable.white_background2);
                            view_button12.setTextColor(Color.parseColor("#28293D"));

                            upload_button12.setEnabled(true);
                        }
                        else{
                            upload_button12.setBackgroundResource(R.drawable.white_background2);
                            upload_button12.setTextColor(Color.parseColor("#28293D"));

                            view_button12.setEnabled(true);
                            view_button12.setBackgroundResource(R.drawable.main_color_button);
                            view_button12.setTextColor(Color.parseColor("#FFFFFF"));

                            upload_button12.setEnabled(false);
                        }

                        upload_button12.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call_picker("17");
                            }
                        });

                        view_button12.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, WebviewActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("file_code", "17");
                                startActivity(intent);
                            }
                        });

                        // Signs all documents in one go through the same screen as document 2,
                        // with type all. No flag enables or disables it, so it stays tappable
                        // whatever the status, but it has no handler until the first successful
                        // response.
                        all_sign_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(UserDocuActivity.this, SignWebviewActivity.class);
                                intent.putExtra("worker_idx", user_idx);
                                intent.putExtra("account_idx", select_account_idx);
                                intent.putExtra("type", "all");
                                startActivity(intent);
                            }
                        });

                    }
                    else if(result.equals("ERROR01")){
                        // Uses the dismissible dialog, unlike the one in onCreate, so the screen
                        // stays open and the user can switch to another account.
                        OncreateSimpleDialog("제출서류", "소속된 소개소가 없습니다.");
                    }
                }

                @Override
                public void onFailure(Call<UserDocuData> call, Throwable t) {
                    // A network failure is only logged; no retry is made and the screen keeps its
                    // previous state.
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    /**
     * Declared as a field initializer so registration happens during construction, which AndroidX
     * requires before the activity reaches STARTED; calling registerForActivityResult later, for
     * example from a click, would throw.
     */
    ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult( // 콜백 함수로 결과값 받음
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker returns a code other than RESULT_OK and is ignored,
                    // leaving the row unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The picker returns the chosen images under the key namecard and echoes
                        // back the file code it was launched with; the list replaces arr_usercard,
                        // which image_upload then reads.
                        arr_usercard = (ArrayList<ImageItem>)result.getData().getSerializableExtra("namecard");
                        String file_code = result.getData().getStringExtra("file_code");

                        // An empty selection sends nothing, so no dialog appears and no request is
                        // made.
                        if(arr_usercard.size() > 0){
                            image_upload(file_code);
                        }
                    }
                }
            }
    );

    /**
     * Holds the images from the latest picker result. image_upload reads this field instead of
     * taking a parameter, so it must be set before image_upload runs; each new result replaces it.
     */
    ArrayList<ImageItem> arr_usercard = new ArrayList<>();
    /**
     * Builds one multipart request holding every picked image plus the worker, account and file
     * code as text parts, then reloads the list on success so the row flips from upload to view.
     */
    private void image_upload(String file_code){
        // The progress dialog opens before the request and is closed in both callbacks, covering
        // the screen while the upload runs.
        ProgressDialog dialog = new ProgressDialog(UserDocuActivity.this);
        dialog.showDialog();

        if(RetrofitClient.getInstance() != null){
            RetrofitAPI apiInterface = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> fileList = new ArrayList<>();


            for (int i = 0; i < arr_usercard.size(); i++) {
                // Each image is read from its crop path, not its original path, so every returned
                // item needs a crop path pointing to a local file.
                String img_str = arr_usercard.get(i).getCropUrl();
                File file = new File(img_str);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

                // Every file shares the part name image_upload[], so the server receives them as
                // one array in the order the picker returned them; each file's own name is sent as
                // the filename.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image_upload[]", file.getName(), requestBody);
                fileList.add(part);
            }

            // The text fields go in a separate part map sent alongside the file list, each as a
            // plain-text body.
            Map<String, RequestBody> partMap = new HashMap<>();
            partMap.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), user_idx));
            partMap.put("account_idx", RequestBody.create(MediaType.parse("text/plain"), select_account_idx));
            // The file code comes from the picker result rather than from the tapped button, so it
            // reaches the server exactly as the row passed it to call_picker.
            partMap.put("file_code", RequestBody.create(MediaType.parse("text/plain"), file_code));

            // Like the list request, the upload is asynchronous; the list is refreshed only from
            // onResponse, so the new button states appear after the server confirms.
            apiInterface.image_upload(partMap, fileList).enqueue(new Callback<DocuCompleteData>() {
                @Override
                public void onResponse(Call<DocuCompleteData> call, Response<DocuCompleteData> response) {
                    // The dialog is closed before the body check, so it disappears even when the
                    // body is null.
                    dialog.closeDialog();
                    if (response.body() == null) return;
                    String result = response.body().getResult();

                    // Only success triggers a reload; any other result leaves the row in its
                    // upload state with no message.
                    if(result.equals("success")){
                        user_paper_list();
                    }
                }

                @Override
                public void onFailure(Call<DocuCompleteData> call, Throwable t) {
                    // On failure the dialog is closed as well, so the user is not left blocked;
                    // the row stays in its upload state.
                    Log.d("d_log", "통신실패 :"+ t);
                    dialog.closeDialog();
                }
            });
        }
    }

    /**
     * Shown on API 33 after READ_MEDIA_IMAGES is refused; its positive button opens this app's
     * system details page, where the permission can be granted by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");

        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package URI selects this app's own settings page, and FLAG_ACTIVITY_NEW_TASK
                // starts it in a separate task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The empty handler still closes the dialog, because AlertDialog buttons dismiss it after
        // their listener runs.
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a notice in a custom layout that only its OK button can close; the screen stays open
     * afterwards.
     */
    private void OncreateSimpleDialog(String title, String content){
        final android.app.AlertDialog Dialog = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();

        final View dialogLayout = inflater.inflate(R.layout.simple_dialog, null);
        TextView title_view = (TextView) dialogLayout.findViewById(R.id.title);
        TextView content_view = (TextView) dialogLayout.findViewById(R.id.content);
        Button ok_button = (Button) dialogLayout.findViewById(R.id.confirm_button);

        title_view.setText(title);
        content_view.setText(content);

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog.dismiss();
            }
        });

        // With cancelable set to false, the back key and outside taps leave the dialog open, so OK
        // is the only way out.
        Dialog.setCancelable(false);
        Dialog.setView(dialogLayout);
        Dialog.show();
    }

    /**
     * Same layout and rules as OncreateSimpleDialog, but OK also finishes the activity; used when
     * there is no account to show.
     */
    private void OncreateEndDialog(String title, String content){
        final android.app.AlertDialog Dialog = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();

        final View dialogLayout = inflater.inflate(R.layout.simple_dialog, null);
        TextView title_view = (TextView) dialogLayout.findViewById(R.id.title);
        TextView content_view = (TextView) dialogLayout.findViewById(R.id.content);
        Button ok_button = (Button) dialogLayout.findViewById(R.id.confirm_button);

        title_view.setText(title);
        content_view.setText(content);

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed in the same tap as finish, so it does not remain
                // attached to the closing activity.
                finish();
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(dialogLayout);
        Dialog.show();
    }

    /**
     * Makes sure the media permission for the device's SDK level is granted, then opens
     * DocuUploadPicker with the file code; the result arrives in startActivityResult. Every branch
     * launches the picker the same way, directly when already granted or from onPermissionGranted
     * after a request.
     */
    private void call_picker(String file_code){
        //Android SDK 버전 34(Android 14) 이상은 "READ_MEDIA_VISUAL_USER_SELECTED" 추가
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and higher the full image permission and the partial-selection permission
            // are checked and requested together.
            String[] permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};

            // When the check passes, the picker opens directly in the else branch without any
            // request dialog.
            if (!TedPermissionUtil.isGranted(permissions)) {
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(UserDocuActivity.this, DocuUploadPicker.class);
                        intent.putExtra("file_code", file_code);
                        startActivityResult.launch(intent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        // A refusal here leads to the dialog that sends the user to system
                        // settings to allow full access to photos and videos.
                        showPermissionAlwaysDialog();
                    }
                };

                // TedPermission shows the system request and reports back through the listener;
                // the picker opens only from onPermissionGranted.
                TedPermission.create()
                        .setPermissionListener(permissionListener)
                        .setPermissions(permissions)
                        .check();
            } else {
                // Same launch as in the granted callback; the file code extra is what the picker
                // hands back with its result.
                Intent intent = new Intent(this, DocuUploadPicker.class);
                intent.putExtra("file_code", file_code);
                startActivityResult.launch(intent);
            }
        } else {
            //Android SDK 버전 33(Android 13) 이상은 "READ_MEDIA_IMAGES" 로 사용가능
            //Android SDK 버전 32(Android 12L) 이하는 "READ_EXTERNAL_STORAGE" 사용
            PermissionListener permissionListener = new PermissionListener() {
                // One listener serves both API 33 and older devices; only its denial path depends
                // on the SDK level.
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(UserDocuActivity.this, DocuUploadPicker.class);
                    intent.putExtra("file_code", file_code);
                    startActivityResult.launch(intent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // On API 33 a refusal leads to the settings dialog; on older versions only a
                    // short toast appears and the picker is not opened.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showPermissionDialog();
                    } else {
                        Toast.makeText(UserDocuActivity.this, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // API 33 split storage reading into per-media permissions, so images need
            // READ_MEDIA_IMAGES here while older versions ask for READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                            .check();
                } else {
                    Intent intent = new Intent(this, DocuUploadPicker.class);
                    intent.putExtra("file_code", file_code);
                    startActivityResult.launch(intent);
                }
            } else {
                // Devices at API 32 and below go through the broad storage permission; the request
                // and launch otherwise match the API 33 branch.
                if (!TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                } else {
                    Intent intent = new Intent(this, DocuUploadPicker.class);
                    intent.putExtra("file_code", file_code);
                    startActivityResult.launch(intent);
                }
            }
        }
    }

    /**
     * Differs from showPermissionDialog only in its message, which asks for full access to photos
     * and videos; reached when the API 34 request is refused.
     */
    private void showPermissionAlwaysDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n" +
                "(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");

        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Binds every view field to the inflated layout. Each id must exist in activity_user_docu;
     * otherwise findViewById returns null and the first use in onCreate or user_paper_list fails.
     */
    private void onCreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        comp_select_view = findViewById(R.id.comp_select_view);
        comp_select_layout = (LinearLayout) findViewById(R.id.comp_select_layout);
        prev_button = (Button) findViewById(R.id.prev_button);
        next_button = (Button) findViewById(R.id.next_button);
        comp_name = (TextView) findViewById(R.id.comp_name);


        title = (TextView) findViewById(R.id.title);

        client_name = (TextView) findViewById(R.id.client_name);
        client_view = findViewById(R.id.client_view);

        view_button1 = (TextView) findViewById(R.id.view_button1);
        view_button2 = (TextView) findViewById(R.id.view_button2);
        view_button3 = (TextView) findViewById(R.id.view_button3);
        view_button4 = (TextView) findViewById(R.id.view_button4);
        view_button5 = (TextView) findViewById(R.id.view_button5);

        view_button6 = (TextView) findViewById(R.id.view_button6);
        view_button7 = (TextView) findViewById(R.id.view_button7);
        view_button8 = (TextView) findViewById(R.id.view_button8);
        view_button9 = (TextView) findViewById(R.id.view_button9);
        view_button10 = (TextView) findViewById(R.id.view_button10);
        view_button11 = (TextView) findViewById(R.id.view_button11);
        view_button12 = (TextView) findViewById(R.id.view_button12);

        upload_button6 = (TextView) findViewById(R.id.upload_button6);
        upload_button7 = (TextView) findViewById(R.id.upload_button7);
        upload_button8 = (TextView) findViewById(R.id.upload_button8);
        upload_button9 = (TextView) findViewById(R.id.upload_button9);
        upload_button10 = (TextView) findViewById(R.id.upload_button10);
        upload_button11 = (TextView) findViewById(R.id.upload_button11);
        upload_button12 = (TextView) findViewById(R.id.upload_button12);

        // all_sign_button is bound here with the per-document sign buttons but receives its click
        // handler only inside a successful list response.
        sign_button1 = (TextView) findViewById(R.id.sign_button1);
        sign_button2 = (TextView) findViewById(R.id.sign_button2);
        sign_button3 = (TextView) findViewById(R.id.sign_button3);
        sign_button4 = (TextView) findViewById(R.id.sign_button4);
        sign_button5 = (TextView) findViewById(R.id.sign_button5);
        all_sign_button = (TextView) findViewById(R.id.all_sign_button);

        // The row containers are cast to LinearLayout, so the layout must use that type for these
        // ids or the cast fails when the screen opens.
        docu_layout1 = (LinearLayout) findViewById(R.id.docu_layout1);
        docu_layout2 = (LinearLayout) findViewById(R.id.docu_layout2);
        docu_layout3 = (LinearLayout) findViewById(R.id.docu_layout3);
        docu_layout4 = (LinearLayout) findViewById(R.id.docu_layout4);
        docu_layout5 = (LinearLayout) findViewById(R.id.docu_layout5);

        all_worker_docu1_layout = (LinearLayout) findViewById(R.id.all_worker_docu1_layout);
        all_worker_docu2_layout = (LinearLayout) findViewById(R.id.all_worker_docu2_layout);
        all_worker_docu3_layout = (LinearLayout) findViewById(R.id.all_worker_docu3_layout);
        all_worker_docu4_layout = (LinearLayout) findViewById(R.id.all_worker_docu4_layout);
        all_worker_docu5_layout = (LinearLayout) findViewById(R.id.all_worker_docu5_layout);
        all_worker_docu6_layout = (LinearLayout) findViewById(R.id.all_worker_docu6_layout);
        all_worker_docu7_layout = (LinearLayout) findViewById(R.id.all_worker_docu7_layout);
    }
}
