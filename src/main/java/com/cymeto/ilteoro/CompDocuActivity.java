/*
 * Shows the paperwork state of one worker for one selected account and lets the worker sign, view
 * or upload each document. onCreate reads the intent extras into user_idx and select_account_idx,
 * binds views through onCreateResource, then calls user_paper_list. That call fetches the server's
 * document state and, on every response, resets each row's visibility and each button's colour,
 * enabled flag and click handler. Upload buttons go through call_picker, which checks the media
 * permission for the running SDK before launching the picker through startActivityResult. Its
 * callback stores the picked items in arr_usercard and passes the returned file code to
 * image_upload, which posts them and reloads the list on success. The static refresh_flag lets
 * onResume reload once when it has been set.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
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
 * Screen for one worker and one account. The fields below are shared by onCreate, the list
 * callback and the upload flow, so they are all bound once in onCreateResource and then only
 * restyled.
 */
public class CompDocuActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;
    /**
     * View buttons 1 to 5 belong to the signed documents: each is enabled only when the matching
     * worker_docu_sign value from the server is non-empty.
     */
    private TextView view_button1; //근로계약서 보기
    private TextView view_button2; //4대 보험 서류 보기
    private TextView view_button3; //비밀 유지 서약서 보기
    private TextView view_button4; //개인 정보 동의서 보기
    private TextView view_button5; //위임장 보기
    private TextView view_button6; //건강진단서 보기
    private TextView view_button7; //마약 검사서 보기
    private TextView view_button8; //범죄 경력서 보기
    private TextView view_button9; //안전 교육서 보기
    private TextView view_button10; //건설공제조합
    private TextView view_button11; //보수 교육서(연구실책임자)
    private TextView view_button12; //연구실 안전 교육서
    /**
     * Upload buttons 6 to 12 pair with view buttons 6 to 12 and with file codes "11" to "17".
     * Within each pair exactly one button is enabled, depending on whether that document was
     * already uploaded.
     */
    private TextView upload_button6; //건강진단서 업로드
    private TextView upload_button7; //마약 검사서 업로드
    private TextView upload_button8; //범죄 경력서 업로드
    private TextView upload_button9; //안전 교육서 업로드
    private TextView upload_button10; //건설공제조합
    private TextView upload_button11; //보수 교육(연구실책임자)
    private TextView upload_button12; //연구실 안전 교육
    private TextView comp_name;
    /**
     * Sign buttons 1 to 5 are the inverse of view buttons 1 to 5: enabled while the server reports
     * no signature and disabled once one exists.
     */
    private TextView sign_button1;  //전자서명 근로계약서
    private TextView sign_button2;  //전자서명 4대 보험
    private TextView sign_button3;  //전자서명 비밀 유지 서약서
    private TextView sign_button4;  //전자서명 개인 정보 동의서
    private TextView sign_button5;  //전자서명 위임장
    /**
     * Starts signing for all documents at once. Unlike the single sign buttons, it is never
     * disabled by the list response.
     */
    private TextView all_sign_button;  //모두 전자서명 하기
    /**
     * Shown only when the comp_all_chchun extra equals "Y".
     */
    private TextView chucheon; //추천
    private TextView comp_addr; //업체주소
    /**
     * Rows for the five signable documents, shown or hidden by the server's setting_docu1 to
     * setting_docu5 flags.
     */
    private LinearLayout docu_layout1; //문서1
    private LinearLayout docu_layout2; //문서2
    private LinearLayout docu_layout3; //문서3
    private LinearLayout docu_layout4; //문서4
    private LinearLayout docu_layout5; //문서5
    /**
     * Rows for the seven uploadable documents, shown or hidden by setting_worker_docu1 to
     * setting_worker_docu7.
     */
    private LinearLayout all_worker_docu1_layout; //모두모두문서1
    private LinearLayout all_worker_docu2_layout; //모두모두문서2
    private LinearLayout all_worker_docu3_layout; //모두모두문서3
    private LinearLayout all_worker_docu4_layout; //모두모두문서4
    private LinearLayout all_worker_docu5_layout; //모두모두문서5
    private LinearLayout all_worker_docu6_layout; //모두모두문서6
    private LinearLayout all_worker_docu7_layout; //모두모두문서7
    /**
     * Overwritten in onCreate from the "user_idx" extra. getStringExtra returns null when the
     * extra is absent, so the empty default only lasts until then. Sent as worker_idx in every
     * request and URL.
     */
    private String user_idx=""; //유저idx
    /**
     * Copied from the "account_idx" extra. Every list request, upload, sign page and view page is
     * scoped by this value together with user_idx.
     */
    private String select_account_idx=""; //선택한 account idx
    /**
     * Static, so it is shared by every instance and can be set from outside this activity.
     * onResume clears it before reloading, so one request to refresh gives exactly one reload.
     */
    public static boolean refresh_flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before onCreateResource; otherwise findViewById finds nothing
        // and every bound field stays null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_docu);

        // The five extras are read once. comp_name and comp_addr are only displayed; account_idx
        // becomes the shared select_account_idx.
        user_idx = getIntent().getStringExtra("user_idx");
        String account_idx = getIntent().getStringExtra("account_idx");
        String comp_name = getIntent().getStringExtra("comp_name");
        String comp_addr = getIntent().getStringExtra("comp_addr");
        String comp_all_chchun = getIntent().getStringExtra("comp_all_chchun");
        // Stored in a field because the anonymous click listeners and the upload code run later
        // and read it from there.
        select_account_idx = account_idx;

        // Must run before the appbar and back_button lines below, which dereference the bound
        // fields.
        onCreateResource(); //초기화..

        // A state list with an empty state set matches every view state, so the app bar always
        // animates its elevation to 0 and never shows the default raised shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        // Calls the superclass back handling directly, so pressing this button behaves like the
        // system back key and closes the screen.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompDocuActivity.super.onBackPressed(); //뒤로가기
            }
        });

        // The this. prefix is needed because local Strings named comp_name and comp_addr shadow
        // the TextView fields here.
        this.comp_name.setText(comp_name);
        this.comp_addr.setText(comp_addr);
        // The extra must be present, because equals is called on it. Any value other than exactly
        // "Y", including "y" or "", hides the label.
        if(comp_all_chchun.equals("Y")){
            chucheon.setVisibility(View.VISIBLE);
        }else{
            chucheon.setVisibility(View.GONE);
        }

        // The list request is only sent when UserData.arr_account is non-empty. Otherwise a dialog
        // is shown whose confirm button finishes this activity, so the screen never stays open
        // with empty rows.
        if(UserData.arr_account.size()>0){ //소개소가 있으면!
            user_paper_list(); //리스트 호출!!
        }else{
            OncreateEndDialog("제출서류","소속된 소개소가 없습니다."); //종료
        }
    }

    @Override
    protected void onResume() { //리턴하면..
        super.onResume();

        // Reset before reloading so that a second onResume without a new request does not fetch
        // again.
        if(refresh_flag){ //갱신 요청이 있는 경우에만 리스트 호출
            refresh_flag = false;
            user_paper_list(); //호출!
        }
    }

    /**
     * Fetches the document state and rebuilds the whole screen from it. It is asynchronous:
     * Retrofit's enqueue returns at once and, on Android, delivers the callback on the main
     * thread, which is why views are touched directly there. It runs from onCreate, from onResume
     * when refresh_flag is set, and after each successful upload. Each run replaces every click
     * listener set by the previous run.
     */
    private void user_paper_list(){
        Log.d("d_log", "select_account_idx : "+select_account_idx);
        Log.d("d_log", "user_idx : "+user_idx);

        // When no client instance is available, no request is made and the screen keeps whatever
        // state it had.
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().user_paper_list(select_account_idx, user_idx)
                    .enqueue(new Callback<UserDocuData>() {
                        @Override
                        public void onResponse(Call<UserDocuData> call, Response<UserDocuData> response) {
                            // body() is null for non-success HTTP codes or an empty body. In that
                            // case the method returns without changing any view.
                            UserDocuData obj = response.body();
                            if(obj == null){
                                return;
                            }
                            String result = obj.getResult();
                            // Only "success" updates the screen and "ERROR01" shows a notice. Any
                            // other result string is ignored with no feedback.
                            if(result.equals("success")){

                                // Each flag is compared with "Y". Any other value, including "",
                                // hides the row. Because equals is called on every field, the
                                // server has to send all five flags.
                                String setting_docu1 = obj.getSetting_docu1();
                                String setting_docu2 = obj.getSetting_docu2();
                                String setting_docu3 = obj.getSetting_docu3();
                                String setting_docu4 = obj.getSetting_docu4();
                                String setting_docu5 = obj.getSetting_docu5();

                                // For example, setting_docu1 = "Y" and setting_docu2 = "N" leaves
                                // row 1 visible and removes row 2 from the layout, since GONE also
                                // frees its space.
                                if(setting_docu1.equals("Y")){
                                    docu_layout1.setVisibility(View.VISIBLE);
                                }else{
                                    docu_layout1.setVisibility(View.GONE);
                                }

                                if(setting_docu2.equals("Y")){
                                    docu_layout2.setVisibility(View.VISIBLE);
                                }else{
                                    docu_layout2.setVisibility(View.GONE);
                                }

                                if(setting_docu3.equals("Y")){
                                    docu_layout3.setVisibility(View.VISIBLE);
                                }else{
                                    docu_layout3.setVisibility(View.GONE);
                                }

                                if(setting_docu4.equals("Y")){
                                    docu_layout4.setVisibility(View.VISIBLE);
                                }else{
                                    docu_layout4.setVisibility(View.GONE);
                                }

                                if(setting_docu5.equals("Y")){
                                    docu_layout5.setVisibility(View.VISIBLE);
                                }else{
                                    docu_layout5.setVisibility(View.GONE);
                                }

                                // Same rule for the seven uploadable document rows: only "Y" shows
                                // a row.
                                String setting_worker_docu1 = obj.getSetting_worker_docu1();
                                String setting_worker_docu2 = obj.getSetting_worker_docu2();
                                String setting_worker_docu3 = obj.getSetting_worker_docu3();
                                String setting_worker_docu4 = obj.getSetting_worker_docu4();
                                String setting_worker_docu5 = obj.getSetting_worker_docu5();
                                String setting_worker_docu6 = obj.getSetting_worker_docu6();
                                String setting_worker_docu7 = obj.getSetting_worker_docu7();

                                if(setting_worker_docu1.equals("Y")){
                                    all_worker_docu1_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu1_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu2.equals("Y")){
                                    all_worker_docu2_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu2_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu3.equals("Y")){
                                    all_worker_docu3_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu3_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu4.equals("Y")){
                                    all_worker_docu4_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu4_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu5.equals("Y")){
                                    all_worker_docu5_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu5_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu6.equals("Y")){
                                    all_worker_docu6_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu6_layout.setVisibility(View.GONE);
                                }

                                if(setting_worker_docu7.equals("Y")){
                                    all_worker_docu7_layout.setVisibility(View.VISIBLE);
                                }else{
                                    all_worker_docu7_layout.setVisibility(View.GONE);
                                }


                                // An empty string means the document is not signed yet. Every
                                // non-empty value counts as signed, whatever it contains. These
                                // five values drive both the sign buttons and the first five view
                                // buttons.
                                String worker_docu_sign1 = obj.getWorker_docu_sign1();
                                String worker_docu_sign2 = obj.getWorker_docu_sign2();
                                String worker_docu_sign3 = obj.getWorker_docu_sign3();
                                String worker_docu_sign4 = obj.getWorker_docu_sign4();
                                String worker_docu_sign5 = obj.getWorker_docu_sign5();

                                //서명!!
                               if(worker_docu_sign1.equals("")){ //서명이 없으면
                                   // Unsigned: the sign button gets the highlighted background and
                                   // white text and accepts clicks.
                                   sign_button1.setBackgroundResource(R.drawable.main_color_button);
                                   sign_button1.setTextColor(Color.parseColor("#FFFFFF"));
                                   sign_button1.setEnabled(true);
                               }else{
                                   // Signed: the button is greyed and disabled, so the same
                                   // document cannot be opened for signing again until the server
                                   // clears the signature.
                                   sign_button1.setBackgroundResource(R.drawable.white_background2);
                                   sign_button1.setTextColor(Color.parseColor("#28293D"));
                                   sign_button1.setEnabled(false);
                               }

                                // setOnClickListener replaces any listener from an earlier
                                // response, so reloading never stacks handlers. The signing page
                                // is addressed by a URL whose query carries user_idx and
                                // select_account_idx as worker_idx and account_idx.
                                sign_button1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // NewSignWebviewActivity receives a ready-made URL, unlike
                                        // sign_button2 below, which sends ids and a type instead.
                                        Intent intent = new Intent(CompDocuActivity.this, NewSignWebviewActivity.class);
                                        intent.putExtra("url", "http://www.docs-service.example/bsub/a_ai.php?worker_idx="+user_idx+"&account_idx="+select_account_idx);
                                        startActivity(intent);
                                    }
                                });

                                if(worker_docu_sign2.equals("")){ //서명이 없으면
                                    sign_button2.setBackgroundResource(R.drawable.main_color_button);
                                    sign_button2.setTextColor(Color.parseColor("#FFFFFF"));
                                    sign_button2.setEnabled(true);
                                }else{
                                    sign_button2.setBackgroundResource(R.drawable.white_background2);
                                    sign_button2.setTextColor(Color.parseColor("#28293D"));
                                    sign_button2.setEnabled(false);
                                }

                                sign_button2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This document is signed through SignWebviewActivity with
                                        // type "2". all_sign_button uses the same activity with
                                        // type "all", so that activity tells the two cases apart
                                        // by the type extra.
                                        Intent intent = new Intent(CompDocuActivity.this, SignWebviewActivity.class);
                                        intent.putExtra("worker_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("type","2"); //4대 보험 서류 서명
                                        startActivity(intent);
                                    }
                                });

                                if(worker_docu_sign3.equals("")){ //서명이 없으면
                                    sign_button3.setBackgroundResource(R.drawable.main_color_button);
                                    sign_button3.setTextColor(Color.parseColor("#FFFFFF"));
                                    sign_button3.setEnabled(true);
                                }else{
                                    sign_button3.setBackgroundResource(R.drawable.white_background2);
                                    sign_button3.setTextColor(Color.parseColor("#28293D"));
                                    sign_button3.setEnabled(false);
                                }

                                sign_button3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same pattern as sign_button1, with its own page path and
                                        // the same two query parameters.
                                        Intent intent = new Intent(CompDocuActivity.this, NewSignWebviewActivity.class);
                                        intent.putExtra("url", "http://www.docs-service.example/bsub/a_ai4.php?worker_idx="+user_idx+"&account_idx="+select_account_idx);
                                        startActivity(intent);
                                    }
                                });

                                if(worker_docu_sign4.equals("")){ //서명이 없으면
                                    sign_button4.setBackgroundResource(R.drawable.main_color_button);
                                    sign_button4.setTextColor(Color.parseColor("#FFFFFF"));
                                    sign_button4.setEnabled(true);
                                }else{
                                    sign_button4.setBackgroundResource(R.drawable.white_background2);
                                    sign_button4.setTextColor(Color.parseColor("#28293D"));
                                    sign_button4.setEnabled(false);
                                }

                                sign_button4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same pattern again, with a different page path for this
                                        // document.
                                        Intent intent = new Intent(CompDocuActivity.this, NewSignWebviewActivity.class);
                                        intent.putExtra("url", "http://www.docs-service.example/bsub/a_ai2.php?worker_idx="+user_idx+"&account_idx="+select_account_idx);
                                        startActivity(intent);
                                    }
                                });

                                if(worker_docu_sign5.equals("")){ //서명이 없으면
                                    sign_button5.setBackgroundResource(R.drawable.main_color_button);
                                    sign_button5.setTextColor(Color.parseColor("#FFFFFF"));
                                    sign_button5.setEnabled(true);
                                }else{
                                    sign_button5.setBackgroundResource(R.drawable.white_background2);
                                    sign_button5.setTextColor(Color.parseColor("#28293D"));
                                    sign_button5.setEnabled(false);
                                }

                                sign_button5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same pattern for the fifth signable document.
                                        Intent intent = new Intent(CompDocuActivity.this, NewSignWebviewActivity.class);
                                        intent.putExtra("url", "http://www.docs-service.example/bsub/a_ai3.php?worker_idx="+user_idx+"&account_idx="+select_account_idx);
                                        startActivity(intent);
                                    }
                                });


                                //서명업로드이미지!!
                                String upload_worker_docu1 = obj.getWorker_docu1();
                                String upload_worker_docu2 = obj.getWorker_docu2();
                                String upload_worker_docu3 = obj.getWorker_docu3();
                                String upload_worker_docu4 = obj.getWorker_docu4();
                                String upload_worker_docu5 = obj.getWorker_docu5();


                                //업로드 하고 뷰
                                if(worker_docu_sign1.equals("")){//서명이 없는 경우
                                    // The view buttons are styled the opposite way from the sign
                                    // buttons: with no signature there is nothing to view, so the
                                    // button is greyed and disabled.
                                    view_button1.setBackgroundResource(R.drawable.white_background2);
                                    view_button1.setTextColor(Color.parseColor("#28293D"));
                                    view_button1.setEnabled(false);
                                }else{
                                    // Signed: the view button gets the highlighted style and is
                                    // enabled. For each document, exactly one of its sign and view
                                    // buttons is enabled.
                                    view_button1.setBackgroundResource(R.drawable.main_color_button);
                                    view_button1.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button1.setEnabled(true);
                                }

                                // worker_docu_sign1 is a local captured by the anonymous listener,
                                // which Java allows only because it is never reassigned after this
                                // point. The listener therefore sees the value from this response.
                                view_button1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The check repeats the enabled rule inside the handler,
                                        // so even a programmatic click on an unsigned row opens
                                        // nothing.
                                        if(!worker_docu_sign1.equals("")) {
                                            // ACTION_VIEW with an http Uri hands the page to
                                            // whatever app handles web links, such as a browser,
                                            // instead of an in-app web view. The query carries the
                                            // same worker and account ids.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs-service.example/sub/popup/a_warrant1.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx));
                                            startActivity(intent);
                                        }
                                    }
                                });


                                if(worker_docu_sign2.equals("")){//서명이 없는 경우
                                    view_button2.setBackgroundResource(R.drawable.white_background2);
                                    view_button2.setTextColor(Color.parseColor("#28293D"));
                                    view_button2.setEnabled(false);
                                }else{
                                    view_button2.setBackgroundResource(R.drawable.main_color_button);
                                    view_button2.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button2.setEnabled(true);
                                }

                                view_button2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!worker_docu_sign2.equals("")) {
                                            // Same view flow for the second document, with its own
                                            // page.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs-service.example/sub/popup/a_warrant2.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx));
                                            startActivity(intent);
                                        }
                                    }
                                });


                                if(worker_docu_sign3.equals("")){//서명이 없는 경우
                                    view_button3.setBackgroundResource(R.drawable.white_background2);
                                    view_button3.setTextColor(Color.parseColor("#28293D"));
                                    view_button3.setEnabled(false);
                                }else{
                                    view_button3.setBackgroundResource(R.drawable.main_color_button);
                                    view_button3.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button3.setEnabled(true);
                                }

                                view_button3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!worker_docu_sign3.equals("")) {
                                            // Same view flow for the third document.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs-service.example/sub/popup/a_warrant3.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx));
                                            startActivity(intent);
                                        }
                                    }
                                });


                                if(worker_docu_sign4.equals("")){//서명이 없는 경우
                                    view_button4.setBackgroundResource(R.drawable.white_background2);
                                    view_button4.setTextColor(Color.parseColor("#28293D"));
                                    view_button4.setEnabled(false);
                                }else{
                                    view_button4.setBackgroundResource(R.drawable.main_color_button);
                                    view_button4.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button4.setEnabled(true);
                                }

                                view_button4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!worker_docu_sign4.equals("")) {
                                            // Same view flow for the fourth document.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs-service.example/sub/popup/a_warrant4.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx));
                                            startActivity(intent);
                                        }
                                    }
                                });


                                if(worker_docu_sign5.equals("")){//서명이 없는 경우
                                    view_button5.setBackgroundResource(R.drawable.white_background2);
                                    view_button5.setTextColor(Color.parseColor("#28293D"));
                                    view_button5.setEnabled(false);
                                }else{
                                    view_button5.setBackgroundResource(R.drawable.main_color_button);
                                    view_button5.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button5.setEnabled(true);
                                }

                                view_button5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!worker_docu_sign5.equals("")) {
                                            // Same view flow for the fifth document.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs-service.example/sub/popup/a_warrant5.php?worker_idx=" + user_idx + "&account_idx=" + select_account_idx));
                                            startActivity(intent);
                                        }
                                    }
                                });
                                

                                //전체적으로
                                String worker_all_docu1 = obj.getWorker_all_docu1(); //보건증
                                // An empty string means nothing has been uploaded yet for that
                                // document. These seven values decide the upload and view button
                                // pairs 6 to 12.
                                String worker_all_docu2 = obj.getWorker_all_docu2(); //마약검사서
                                String worker_all_docu3 = obj.getWorker_all_docu3(); //범죄경력서
                                String worker_all_docu4 = obj.getWorker_all_docu4(); //안전교육이수증
                                String worker_all_docu5 = obj.getWorker_all_docu5(); //건설공제조합 서류
                                String worker_all_docu6 = obj.getWorker_all_docu6(); //보수 교육서(연구실책임자)
                                String worker_all_docu7 = obj.getWorker_all_docu7(); //연구실 안전교육서

                                //업로드하고 뷰
                                if(worker_all_docu1.equals("")){ //업로드한 이미지가 없는 경우
                                    // Not uploaded: the upload button is highlighted and enabled
                                    // and the view button is greyed and disabled. The setEnabled
                                    // calls are interleaved with the styling, but only the final
                                    // state matters, since all calls run before the next frame is
                                    // drawn.
                                    upload_button6.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button6.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button6.setEnabled(false);

                                    view_button6.setBackgroundResource(R.drawable.white_background2);
                                    view_button6.setTextColor(Color.parseColor("#28293D"));
                                    upload_button6.setEnabled(true);
                                }else{
                                    // Uploaded: the upload button is disabled, so a document can
                                    // only be sent once while the server reports a file for it,
                                    // and the view button becomes active.
                                    upload_button6.setBackgroundResource(R.drawable.white_background2);
                                    upload_button6.setTextColor(Color.parseColor("#28293D"));
                                    view_button6.setEnabled(true);

                                    view_button6.setBackgroundResource(R.drawable.main_color_button);
                                    view_button6.setTextColor(Color.parseColor("#FFFFFF"));
                                    upload_button6.setEnabled(false);
                                }

                                // Code "11" is handed to the picker intent, comes back in the
                                // result intent and is sent as the file_code form field. That ties
                                // the upload to this row, and the view button below reads the file
                                // back with the same code.
                                upload_button6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        call_picker("11");
                                    }
                                });
                                
                                // Views the uploaded file in the in-app WebviewActivity, which
                                // receives the ids and the file code as extras rather than a URL,
                                // unlike the view buttons for signed documents.
                                view_button6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","11");
                                        startActivity(intent);
                                    }
                                });

                                //마약검사서
                                if(worker_all_docu2.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same upload/view pairing as the first uploaded document,
                                    // using code "12".
                                    upload_button7.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button7.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button7.setEnabled(false);

                                    view_button7.setBackgroundResource(R.drawable.white_background2);
                                    view_button7.setTextColor(Color.parseColor("#28293D"));
                                    upload_button7.setEnabled(true);
                                }else{
                                    upload_button7.setBackgroundResource(R.drawable.white_background2);
                                    upload_button7.setTextColor(Color.parseColor("#28293D"));
                                    view_button7.setEnabled(true);

                                    view_button7.setBackgroundResource(R.drawable.main_color_button);
                                    view_button7.setTextColor(Color.parseColor("#FFFFFF"));
                                    upload_button7.setEnabled(false);
                                }

                                // Picks images for code "12"; the code is echoed back through the
                                // picker result to image_upload.
                                upload_button7.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        call_picker("12");
                                    }
                                });

                                view_button7.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","12");
                                        startActivity(intent);
                                    }
                                });
                               
                                //범죄경력서
                                if(worker_all_docu3.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same pairing for the third uploaded document, using code
                                    // "13".
                                    upload_button8.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button8.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button8.setEnabled(false);

                                    view_button8.setBackgroundResource(R.drawable.white_background2);
                                    view_button8.setTextColor(Color.parseColor("#28293D"));
                                    upload_button8.setEnabled(true);
                                }else{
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
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","13");
                                        startActivity(intent);
                                    }
                                });

                                //안전교육
                                if(worker_all_docu4.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same pairing for the fourth uploaded document, using code
                                    // "14".
                                    upload_button9.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button9.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button9.setEnabled(false);

                                    view_button9.setBackgroundResource(R.drawable.white_background2);
                                    view_button9.setTextColor(Color.parseColor("#28293D"));
                                    upload_button9.setEnabled(true);
                                }else{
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
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","14");
                                        startActivity(intent);
                                    }
                                });

                                //건설공제조합
                                if(worker_all_docu5.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same pairing for the fifth uploaded document, using code
                                    // "15".
                                    upload_button10.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button10.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button10.setEnabled(false);

                                    view_button10.setBackgroundResource(R.drawable.white_background2);
                                    view_button10.setTextColor(Color.parseColor("#28293D"));
                                    upload_button10.setEnabled(true);
                                }else{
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
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","15");
                                        startActivity(intent);
                                    }
                                });

                                //보수교육서(연구실책임자)
                                if(worker_all_docu6.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same pairing for the sixth uploaded document, using code
                                    // "16".
                                    upload_button11.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button11.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button11.setEnabled(false);

                                    view_button11.setBackgroundResource(R.drawable.white_background2);
                                    view_button11.setTextColor(Color.parseColor("#28293D"));
                                    upload_button11.setEnabled(true);
                                }else{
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
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","16");
                                        startActivity(intent);
                                    }
                                });

                                //연구실 안전교육
                                if(worker_all_docu7.equals("")){ //업로드한 이미지가 없는 경우
                                    // Same pairing for the seventh uploaded document, using code
                                    // "17".
                                    upload_button12.setBackgroundResource(R.drawable.main_color_button);
                                    upload_button12.setTextColor(Color.parseColor("#FFFFFF"));
                                    view_button12.setEnabled(false);

                                    view_button12.setBackgroundResource(R.drawable.white_background2);
                                    view_button12.setTextColor(Color.parseColor("#28293D"));
                                    upload_button12.setEnabled(true);
                                }else{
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
                                        Intent intent = new Intent(CompDocuActivity.this, WebviewActivity.class);
                                        intent.putExtra("user_idx",user_idx);
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("file_code","17");
                                        startActivity(intent);
                                    }
                                });


                                // Bound only inside a successful response, so all_sign_button does
                                // nothing until the first list request succeeds. It stays enabled
                                // even when every document is already signed.
                                all_sign_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CompDocuActivity.this, SignWebviewActivity.class);
                                        intent.putExtra("worker_idx",user_idx); //작업자 idx
                                        intent.putExtra("account_idx",select_account_idx);
                                        intent.putExtra("type","all"); //전체 서명
                                        startActivity(intent);
                                    }
                                });

                            }else if(result.equals("ERROR01")){
                                // Unlike the check in onCreate, this dialog only dismisses and
                                // does not finish, so the screen stays open with whatever state it
                                // last showed.
                                OncreateSimpleDialog("제출서류","소속된 소개소가 없습니다.");
                            }
                        }

                        @Override
                        public void onFailure(Call<UserDocuData> call, Throwable t) {
                            // A network failure is only logged. The screen keeps its previous
                            // state and no retry is made.
                            Log.d("d_log", "리스트 호출 실패 : "+t.toString());
                        }
                    });
        }

    }

    
    /*서류 업로드*/
    ArrayList<ImageItem> arr_usercard = new ArrayList<>();
    /**
     * Registered as a field initializer, which runs when the activity object is constructed. That
     * satisfies the rule that registerForActivityResult must be called before the activity is
     * started. Every picker launch in call_picker goes through this launcher.
     */
    ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelling the picker returns a code other than RESULT_OK, so nothing is
                    // stored or uploaded.
                    if (result.getResultCode() == RESULT_OK) {
                        // The picker returns the chosen items under "namecard" and echoes the
                        // file_code it was given. arr_usercard is the shared list that
                        // image_upload reads, so it must be assigned before that call.
                        arr_usercard = (ArrayList<ImageItem>) result.getData().getSerializableExtra("namecard");
                        String file_code = result.getData().getStringExtra("file_code");

                        // An empty selection skips the upload entirely. For example, two picked
                        // images lead to a single request carrying two file parts.
                        if(arr_usercard.size()>0){
                            image_upload(file_code);
                        }
                    }
                }
            });

    /**
     * Posts every item in arr_usercard as one multipart request, together with the worker id,
     * account id and file code. It then reloads the list so the row switches from upload to view.
     */
    private void image_upload(String file_code) {

        // The loading dialog is shown before the request. Each of the three callback outcomes
        // (null body, parsed result, failure) closes it.
        ProgressDialog progressDialog = new ProgressDialog(this); //다이얼로그 객체 생성
        progressDialog.showDialog();

        if(RetrofitClient.getInstance() != null){
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> filePart = new ArrayList<>();
            // Each picked item contributes the file at its crop path. All parts share the form
            // field name "image_upload[]", and the file name comes from the last path segment. For
            // example, three items give three parts under that same name.
            for(int i=0; i<arr_usercard.size(); i++){
                String file_url = arr_usercard.get(i).getCropUrl();
                File file = new File(file_url);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("image_upload[]", file.getName(), requestBody);
                filePart.add(part);
            }

            // The ids and the code are sent as separate plain-text parts next to the file parts,
            // in one request.
            Map<String, RequestBody> param = new HashMap<>();
            param.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), user_idx)); //작업자 idx
            param.put("account_idx", RequestBody.create(MediaType.parse("text/plain"), select_account_idx));
            param.put("file_code", RequestBody.create(MediaType.parse("text/plain"), file_code)); //파일구분코드!!


            Call<DocuCompleteData> call = retrofitAPI.image_upload(param, filePart);
            call.enqueue(new Callback<DocuCompleteData>() {
                @Override
                public void onResponse(Call<DocuCompleteData> call, Response<DocuCompleteData> response) {
                    DocuCompleteData obj = response.body();
                    // A null body means a non-success HTTP response or an empty body. The dialog
                    // still has to be closed, or it would stay on screen.
                    if(obj == null){
                        progressDialog.closeDialog(); //로딩종료
                        return;
                    }
                    String result = obj.getResult();

                    //업로드결과
                    progressDialog.closeDialog();

                    // Only "success" triggers a reload. The reload is what disables the upload
                    // button and enables the view button for this code. Other results close the
                    // loading dialog without telling the user.
                    if(result.equals("success")){ //업로드 완료
                        user_paper_list(); //리스트 호출
                    }
                }

                @Override
                public void onFailure(Call<DocuCompleteData> call, Throwable t) {
                    // On a transport failure, only the log and the closed dialog remain; the
                    // selection in arr_usercard is kept but not resent.
                    Log.d("d_log", "통신실패 :"+t);
                    progressDialog.closeDialog(); //로딩종료
                }
            });
        }
    }

    /*권한 안내 다이얼로그*/
    private void showPermissionDialog() {
        // Shown when READ_MEDIA_IMAGES is denied on SDK 33. The positive button opens this app's
        // system details page, identified by a "package:" Uri built from getPackageName().
        AlertDialog.Builder alert = new AlertDialog.Builder(CompDocuActivity.this);
        alert.setTitle("사진 및 동영상 앱 권한");
        alert.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");

        // Ok 버튼 설정
        alert.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task rather than
                // stacking it on this screen's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The empty handler still closes the dialog, because AlertDialog dismisses itself after
        // any button click.
        alert.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // Alert 창 보여주기
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    //간단한 다이얼로그창
    @SuppressLint("CutPasteId")
    private void OncreateSimpleDialog(String title, String content){
        // Builds a dialog from the simple_dialog layout with the given title and content. The
        // confirm button only dismisses it.
        final android.app.AlertDialog Dialog = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog attaches the view itself through setView
        // below.
        @SuppressLint("InflateParams") View dialogL =  inflater.inflate(R.layout.simple_dialog, null);

        final TextView title_view = dialogL.findViewById(R.id.title);
        final TextView content_view = dialogL.findViewById(R.id.content);
        final Button button = dialogL.findViewById(R.id.confirm_button);

        title_view.setText(title); //제목
        content_view.setText(content); //내용


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        // Not cancelable, so back presses and outside taps are ignored and the confirm button is
        // the only way to close it.
        Dialog.setCancelable(false);
        Dialog.setView(dialogL);
        Dialog.show();

    }

    //간단한 다이얼로그창(종료)
    @SuppressLint("CutPasteId")
    private void OncreateEndDialog(String title, String content){
        // Same dialog as OncreateSimpleDialog, except that confirming also finishes the activity.
        // It is used when there is no account to load.
        final android.app.AlertDialog Dialog = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogL =  inflater.inflate(R.layout.simple_dialog, null);

        final TextView title_view = dialogL.findViewById(R.id.title);
        final TextView content_view = dialogL.findViewById(R.id.content);
        final Button button = dialogL.findViewById(R.id.confirm_button);

        title_view.setText(title); //제목
        content_view.setText(content); //내용

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the activity to close, so the dismiss on the next line
                // still runs and releases the dialog before the window goes away.
                finish(); //종료
                Dialog.dismiss();
            }
        });

        // Not cancelable, so the user cannot dismiss it and stay on an empty screen; confirming
        // and closing the activity is the only way out.
        Dialog.setCancelable(false);
        Dialog.setView(dialogL);
        Dialog.show();

    }

    //사진피커
    private void call_picker(String file_code){
        // The permission requested depends on the SDK level. From 34, READ_MEDIA_IMAGES is checked
        // together with READ_MEDIA_VISUAL_USER_SELECTED, which covers access to selected photos
        // only. SDK 33 uses READ_MEDIA_IMAGES alone, and older versions use READ_EXTERNAL_STORAGE.
        // In every branch, an already granted permission launches the picker directly.
        if(Build.VERSION.SDK_INT >= 34){
            if (!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //권한 허가시
                                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                                // file_code goes to DocuUploadPicker and is expected back in its
                                // result intent, where the result callback reads it to label the
                                // upload.
                                intent.putExtra("file_code", file_code);
                                startActivityResult.launch(intent);
                            }
                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                //권한 거부시
                                showPermissionAlwaysDialog();
                            }
                        })
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .check();
            } else {
                // Already granted: no request dialog appears and the picker opens at once with the
                // same file code.
                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                intent.putExtra("file_code", file_code);
                startActivityResult.launch(intent);
            }
        }else if(Build.VERSION.SDK_INT >= 33){ //android 13이상
            // On SDK 33, only READ_MEDIA_IMAGES is requested, and a denial leads to
            // showPermissionDialog.
            if (!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //권한 허가시
                                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                                intent.putExtra("file_code", file_code);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                //권한 거부시
                                showPermissionDialog();
                            }
                        })
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .check();
            } else {
                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                intent.putExtra("file_code", file_code);
                startActivityResult.launch(intent);
            }
        }else{ /*android 12 이하(외부저장소 권한)*/
            // Below SDK 33, storage read access is requested. Both grant and denial show a short
            // toast, and a denial shows no settings dialog.
            if (!TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //권한 허가시
                                Toast.makeText(CompDocuActivity.this, "외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                                intent.putExtra("file_code", file_code);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                //권한 거부시
                                Toast.makeText(CompDocuActivity.this, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            } else {
                // Already granted on an older SDK: the picker opens directly, without the toast
                // shown after a fresh grant.
                Intent intent = new Intent(CompDocuActivity.this, DocuUploadPicker.class);
                intent.putExtra("file_code", file_code);
                startActivityResult.launch(intent);
            }
        }
    }

    /**
     * Same structure as showPermissionDialog, but the message asks the user to allow access to all
     * photos. It is only used after a denial on SDK 34 or above.
     */
    private void showPermissionAlwaysDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(CompDocuActivity.this);
        alert.setTitle("사진 및 동영상 앱 권한");
        alert.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");

        // Ok 버튼 설정
        alert.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens this app's system details page so the user can change the photo access
                // setting there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The empty handler still closes the dialog, and the picker is not opened.
        alert.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // Alert 창 보여주기
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    //리소스 아이디 찾기
    private void onCreateResource(){
        // Binds every view field from activity_comp_docu. It has to run after setContentView and
        // before any code that touches these fields, including the list callback.
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        comp_name = findViewById(R.id.comp_name);

        view_button1 = findViewById(R.id.view_button1); //근로계약서 보기
        view_button2 = findViewById(R.id.view_button2); //4대 보험 서류 보기
        view_button3 = findViewById(R.id.view_button3); //비밀 유지 서약서 보기
        view_button4 = findViewById(R.id.view_button4); //개인 정보 동의서 보기
        view_button5 = findViewById(R.id.view_button5); //위임장 보기
        view_button6 = findViewById(R.id.view_button6); //건강진단서 보기
        view_button7 = findViewById(R.id.view_button7); //마약 검사서 보기
        view_button8 = findViewById(R.id.view_button8); //범죄 경력서 보기
        view_button9 = findViewById(R.id.view_button9); //안전 교육서 보기
        view_button10 = findViewById(R.id.view_button10); //건설공제조합
        view_button11 = findViewById(R.id.view_button11); //보수 교육서 (연구실책임자)
        view_button12 = findViewById(R.id.view_button12); //연구실 안전 교육서
        upload_button6 = findViewById(R.id.upload_button6); //건강진단서 업로드
        upload_button7 = findViewById(R.id.upload_button7); //마약 검사서 업로드
        upload_button8 = findViewById(R.id.upload_button8); //범죄 경력서 업로드
        upload_button9 = findViewById(R.id.upload_button9); //안전 교육서 업로드
        upload_button10 = findViewById(R.id.upload_button10); //건설공제조합
        upload_button11 = findViewById(R.id.upload_button11); //보수 교육(연구실책임자)
        upload_button12 = findViewById(R.id.upload_button12); //연구실 안전 교육서
        sign_button1 = findViewById(R.id.sign_button1); //근로계약서 전자서명
        sign_button2 = findViewById(R.id.sign_button2); //4대보험 서류 전자서명
        sign_button3 = findViewById(R.id.sign_button3); //비밀 유지 서약서 전자서명
        sign_button4 = findViewById(R.id.sign_button4); //개인 정보 동의서 전자서명
        // sign_button5 and all_sign_button are bound here like the others; their click handlers
        // are only set once a list response succeeds.
        sign_button5 = findViewById(R.id.sign_button5);
        all_sign_button = findViewById(R.id.all_sign_button);
        chucheon = findViewById(R.id.chucheon);
        comp_addr = findViewById(R.id.comp_addr);
        docu_layout1 = findViewById(R.id.docu_layout1);
        docu_layout2 = findViewById(R.id.docu_layout2);
        docu_layout3 = findViewById(R.id.docu_layout3);
        docu_layout4 = findViewById(R.id.docu_layout4);
        docu_layout5 = findViewById(R.id.docu_layout5);

        // The seven upload row layouts are bound in the same order as the setting_worker_docu1 to
        // setting_worker_docu7 flags that toggle them.
        all_worker_docu1_layout = findViewById(R.id.all_worker_docu1_layout); //건강진단서
        all_worker_docu2_layout = findViewById(R.id.all_worker_docu2_layout); //마약검사서
        all_worker_docu3_layout = findViewById(R.id.all_worker_docu3_layout); //범죄경력서
        all_worker_docu4_layout = findViewById(R.id.all_worker_docu4_layout); //안전교육서
        all_worker_docu5_layout = findViewById(R.id.all_worker_docu5_layout); //건설공제조합
        all_worker_docu6_layout = findViewById(R.id.all_worker_docu6_layout); //보수교육서(연구실 책임자)
        all_worker_docu7_layout = findViewById(R.id.all_worker_docu7_layout); //연구실 안전 교육서
    }
}
