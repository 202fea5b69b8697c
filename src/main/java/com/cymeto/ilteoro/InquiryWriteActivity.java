/*
 * Lets the user write a one-to-one inquiry and send it to the server. The submit button trims the
 * title and the body, then shows a simple dialog for the first empty field. If both are filled, it
 * calls regist_inquiry, which posts the user index, title and body and closes the screen when the
 * server reports success. The back button leaves without sending.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryWriteActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private EditText title;
    private EditText reason;
    private Button next_button;

    /**
     * These fields are filled from the inputs on each submit tap and read by regist_inquiry, so
     * they must be set before it runs.
     */
    private String str_reason ="";
    private String str_title = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_write);

        onCreateResource();

        // A single state with an empty state set keeps the app bar's elevation at 0.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InquiryWriteActivity.super.onBackPressed();
            }
        });
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_title = title.getText().toString();
                // Because of trimming, input made only of spaces counts as empty and is rejected.
                str_title = str_title.trim();
                str_reason = reason.getText().toString();
                str_reason = str_reason.trim();
                // The title is checked first, so when both fields are empty only the title prompt
                // appears.
                if(str_title.equals("")){
                    OncreateSimpleDialog("1:1문의 등록", "제목을 입력해주세요");
                }else if(str_reason.equals("")){
                    OncreateSimpleDialog("1:1문의 등록", "문의사항을 입력해주세요");
                }else{
                    regist_inquiry();
                }
            }
        });
    }

    private void regist_inquiry() {
        if(RetrofitClient.getInstance() != null){
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            // The reply is read as CompWorkerListData, and only its result string is used.
            retrofitAPI.regist_inquiry(UserData.user_idx, str_title, str_reason).enqueue(new Callback<CompWorkerListData>() {
                @Override
                public void onResponse(Call<CompWorkerListData> call, Response<CompWorkerListData> response) {
                    CompWorkerListData listData = response.body();
                    // A null body gives a null result, and the constant-first equals below then
                    // returns false instead of throwing.
                    String result = listData != null ? listData.getResult() : null;
                    if("success".equals(result)){
                        // Only success closes the screen; any other result or a network failure
                        // leaves the form open with its text and shows nothing to the user.
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<CompWorkerListData> call, Throwable t) {

                }
            });
        }
    }
    /**
     * Builds a dialog from the simple_dialog layout with the given title and message. It can't be
     * cancelled by back or an outside touch, so only the confirm button dismisses it.
     */
    private void OncreateSimpleDialog(String str_title, String str_content){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.simple_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        Button confirm_button = (Button) view.findViewById(R.id.confirm_button);
        title.setText(str_title);
        content.setText(str_content);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
    }
    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        title = (EditText) findViewById(R.id.title);
        reason = (EditText) findViewById(R.id.reason);
        next_button = (Button) findViewById(R.id.next_button);
    }
}
