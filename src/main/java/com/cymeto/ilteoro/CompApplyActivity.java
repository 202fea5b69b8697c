/*
 * Collects the details of a company registration request and sends them to the server. Tapping the
 * postcode or address field opens SearchAddrActivity2, and its result fills both fields. On the
 * next button, the form is read into the str_ fields and the three required fields are checked.
 * comp_free_apply then posts the form through Retrofit together with UserData.user_idx. A success
 * or duplicate reply shows a dialog whose confirm button closes the screen.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompApplyActivity extends AppCompatActivity {

    //initial resource
    private AppBarLayout appbar;
    private Button back_button;
    private EditText apply_comp_name, apply_ceo_name, apply_comp_tel, apply_place_num
            ,user_post, user_addr, user_addr_detail;
    private Button next_button;

    //init var
    private String str_comp_name="", str_comp_ceo="", str_comp_tel="", str_comp_num=""
            , str_post="", str_addr="", str_addr_detail="";

    /**
     * Registered in onCreate, because an activity result launcher must be registered before the
     * activity reaches the STARTED state.
     */
    ActivityResultLauncher<Intent> startActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_apply);

        // Must run before any listener below is attached, because it assigns every view field they
        // use.
        onCreateResource();

        // The empty state set matches every state, so the app bar's elevation is animated to 0 at
        // all times and it never casts a shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar,"elevation",0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK copies "addr1" into the postcode field and "addr2" into
                        // the address field. A cancelled search leaves both fields as they were.
                        if(result.getResultCode()== Activity.RESULT_OK){
                            str_post = result.getData().getStringExtra("addr1");
                            str_addr = result.getData().getStringExtra("addr2");

                            user_post.setText(str_post);
                            user_addr.setText(str_addr);

                        }
                    }
                }
        );

        // The postcode and address fields both open the same search screen through the same
        // launcher.
        user_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompApplyActivity.this, SearchAddrActivity2.class);
                startActivityResult.launch(intent);
            }
        });
        user_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompApplyActivity.this, SearchAddrActivity2.class);
                startActivityResult.launch(intent);
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every field again at click time, so the values sent are what the boxes
                // show now, including any address the search filled in.
                str_comp_name = apply_comp_name.getText().toString();
                str_comp_ceo = apply_ceo_name.getText().toString();
                str_comp_tel = apply_comp_tel.getText().toString();
                str_comp_num = apply_place_num.getText().toString();
                str_post = user_post.getText().toString();
                str_addr = user_addr.getText().toString();
                str_addr_detail = user_addr_detail.getText().toString();

                // Only the name, CEO and phone fields are required, checked in that order, so only
                // the first empty one is reported. The place number and address parts are sent as
                // "" when left blank.
                if(str_comp_name.equals("")){
                    OncreateSimpleDialog("소개소 무료등록","소개소명을 입력해주세요");
                }else if(str_comp_ceo.equals("")){
                    OncreateSimpleDialog("소개소 무료등록", "대표자명을 입력해주세요");
                }else if(str_comp_tel.equals("")){
                    OncreateSimpleDialog("소개소 무료등록", "전화번호를 입력해주세요");
                }else{
                    comp_free_apply();
                }

            }
        });

    }


    /**
     * Does nothing when RetrofitClient.getInstance() is null. The call is enqueued, so the reply
     * arrives later through the callback on the main thread.
     */
    private void comp_free_apply(){
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI()
                    .comp_free_apply(UserData.user_idx
                            , str_comp_name
                            , str_comp_ceo
                            , str_comp_tel
                            , str_comp_num
                            , str_post
                            , str_addr
                            , str_addr_detail).enqueue(new Callback<ResultData>() {
                @Override
                public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                    // A missing body or result string ends the handling silently, with no dialog
                    // shown.
                    if(response.body() == null || response.body().getResult() == null) return;
                    String str_result = response.body().getResult();

                    // "success" and "error01" (already requested) both show the closing dialog.
                    // Any other result string shows nothing and keeps the form open.
                    if(str_result.equals("success")){
                        OncreateCompleteDialog("소개소 무료등록", "소개소 등록 요청이 완료되었습니다.");
                    }else if(str_result.equals("error01")){
                        OncreateCompleteDialog("소개소 무료등록", "이미 등록요청한 소개소정보입니다.");
                    }
                }

                @Override
                public void onFailure(Call<ResultData> call, Throwable t) {
                    // A network failure is only logged, and the user stays on the form.
                    Log.d("d_log", "에러 : "+t.toString());
                }
            });
        }
    }

    /**
     * Shows a message that only its confirm button can close, because setCancelable(false) blocks
     * both the back key and an outside tap.
     */
    private void OncreateSimpleDialog(String title, String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();

        View dialogView = getLayoutInflater().inflate(R.layout.simple_dialog,null);

        TextView dialog_title = (TextView) dialogView.findViewById(R.id.title);
        TextView dialog_content = (TextView) dialogView.findViewById(R.id.content);
        Button dialog_button = (Button) dialogView.findViewById(R.id.confirm_button);

        dialog_title.setText(title);
        dialog_content.setText(content);

        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        // setView on the created dialog still takes effect, because the dialog has not been shown
        // yet.
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Same layout and behavior as OncreateSimpleDialog, except that confirming also finishes the
     * activity and returns to the previous screen.
     */
    private void OncreateCompleteDialog(String title, String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();

        View dialogView = getLayoutInflater().inflate(R.layout.simple_dialog,null);

        TextView dialog_title = (TextView) dialogView.findViewById(R.id.title);
        TextView dialog_content = (TextView) dialogView.findViewById(R.id.content);
        Button dialog_button = (Button) dialogView.findViewById(R.id.confirm_button);

        dialog_title.setText(title);
        dialog_content.setText(content);

        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    private void onCreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        apply_comp_name = (EditText) findViewById(R.id.apply_comp_name);
        apply_ceo_name = (EditText) findViewById(R.id.apply_ceo_name);
        apply_comp_tel = (EditText) findViewById(R.id.apply_comp_tel);
        apply_place_num = (EditText) findViewById(R.id.apply_place_num);
        user_post = (EditText) findViewById(R.id.user_post);
        user_addr = (EditText) findViewById(R.id.user_addr);
        user_addr_detail = (EditText) findViewById(R.id.user_addr_detail);
        next_button = (Button) findViewById(R.id.next_button);
    }
}
