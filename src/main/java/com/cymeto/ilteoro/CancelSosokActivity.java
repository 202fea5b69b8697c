/*
 * Lets the user cancel their affiliation with one company. It shows the company passed in the
 * launching Intent, collects a cancel type from two radio buttons and an optional rating with a
 * comment, and sends them to the server. On a success reply it refetches the user's account list
 * into the shared UserData store, then shows a dialog whose confirm button closes the screen. Both
 * network calls run asynchronously through Retrofit's enqueue, so the dialogs appear from
 * callbacks after each request finishes.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelSosokActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button , sosok_cancel_button;
    private TextView comp_name , comp_addr , chucheon;
    private Spinner eval_score;
    private EditText eval_content;
    private RadioButton radio1 , radio2;
    /**
     * Filled from Intent extras in onCreate; comp_idx is sent with the cancel request, and the
     * other three only drive what is displayed.
     */
    private String comp_idx = "" , str_comp_name = "" , str_comp_addr = "" , comp_all_chchun = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_sosok);

        // getStringExtra returns null for a missing key; these values are used only after
        // onCreateResource has found the views.
        Intent intent = getIntent();
        comp_idx = intent.getStringExtra("comp_idx");
        str_comp_name = intent.getStringExtra("comp_name");
        str_comp_addr = intent.getStringExtra("comp_addr");
        comp_all_chchun = intent.getStringExtra("comp_all_chchun");

        onCreateResource();

        // A state list whose only entry has an empty state set matches every state, so the app
        // bar's elevation is held at 0 and it draws no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int [] {},ObjectAnimator.ofFloat(appbar,"elevation",0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        comp_name.setText(str_comp_name);
        comp_addr.setText(str_comp_addr);

        // Only the exact string "Y" shows the recommendation label; any other value hides it and
        // GONE also frees the space it took.
        if(comp_all_chchun.equals("Y")){
            chucheon.setVisibility(View.VISIBLE);
        }else{
            chucheon.setVisibility(View.GONE);
        }


        sosok_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancel_type = "";
                String score = "";
                String eval = "";

                // If neither radio button is checked, cancel_type stays empty and the request is
                // still sent.
                if(radio1.isChecked()){
                    cancel_type = "0";
                }else if(radio2.isChecked()){
                    cancel_type = "1";
                }


                // Spinner position 0 counts as no rating: score and eval stay empty and the
                // comment box is not checked at all.
                if(eval_score.getSelectedItemPosition() == 0){
                    score = "";
                }else{
                    score = eval_score.getSelectedItem().toString();

                    if(score.equals("매우만족")){

                    }else if(score.equals("만족")){

                    }else if(score.equals("보통")){

                    }else if(score.equals("불만족")){

                    }else if(score.equals("매우불만족")){

                    }

                    // Once a rating is picked, a comment is required: an empty box shows a dialog,
                    // and the return stops the request from being sent.
                    if(eval_content.getText().toString().equals("")){
                        OncreateSimpleDialog("소속취소" , "내용을 입력해주세요");
                        return;
                    }else{
                        eval = eval_content.getText().toString();
                    }
                }

                // For example, with radio2 checked and a rating picked this sends "1", the
                // spinner's selected text and the typed comment.
                sosok_cancel(cancel_type, score, eval);
            }
        });


    }

    /**
     * Sends UserData.user_idx, comp_idx and the three form values. Only a body whose result is
     * "success" moves on to account_list; any other reply or a failed call leaves the screen open
     * as it is.
     */
    private void sosok_cancel(String cancel_type , String eval_score , String eval_content){
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().sosok_cancel(UserData.user_idx , comp_idx , cancel_type , eval_score,eval_content ).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData data= response.body();
                    if(data != null && data.getResult().equals("success")){

                        account_list();

                    }
                }

                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * The shared list is cleared when a response arrives, so it keeps its previous contents if the call fails.
     */
    private void account_list(){
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().get_account_list(UserData.user_idx).enqueue(new Callback<AccountListData>() {
                @Override
                public void onResponse(Call<AccountListData> call, Response<AccountListData> response) {

                    UserData.arr_account.clear();
                    AccountListData data =response.body();
                    // Rebuilds the shared list with new entries, each copying only the account
                    // index, region and company name from the reply.
                    if(data != null && data.getResult().equals("success")){
                        AccountDataList accountDataList[];
                        if(data != null){
                            accountDataList = data.getAccount_list();
                        }else{
                            accountDataList = new AccountDataList[0];
                        }

                        for(int i=0; i < accountDataList.length; i++){
                            String account_idx = accountDataList[i].getAccount_idx();
                            String comp_sido_gugun = accountDataList[i].getComp_sido_gugun();
                            String name = accountDataList[i].getComp_name();
                            UserData.arr_account.add(new AccountDataList(account_idx , comp_sido_gugun , name));
                        }


                        // The first account becomes the selected one; if the list came back empty,
                        // select_account_idx keeps its previous value.
                        if(UserData.arr_account.size()>0){
                            UserData.select_account_idx = UserData.arr_account.get(0).getAccount_idx();
                        }

                    }
                    // Shown whatever the refetch returned, because the cancel has already
                    // succeeded; the failure branch below shows the same dialog.
                    OncreateCompleteDialog("소속취소" , "소속취소 되었습니다");

                }

                @Override
                public void onFailure(Call<AccountListData> call, Throwable t) {
                    Log.d("d_log" , "account_list 오류 : " + t.toString());
                    OncreateCompleteDialog("소속취소" , "소속취소 되었습니다");
                }
            });
        }
    }



    /**
     * Builds a dialog from the shared simple_dialog layout. Confirming only dismisses it and
     * leaves the form open for correction, and setCancelable(false) means the button is the only
     * way to close it.
     */
    private void OncreateSimpleDialog(String title , String Content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AlertDialog Dialog = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.simple_dialog, null);
        TextView title_view = dialog_view.findViewById(R.id.title);
        TextView content_view = dialog_view.findViewById(R.id.content);
        Button confirm_button = dialog_view.findViewById(R.id.confirm_button);


        title_view.setText(title);
        content_view.setText(Content);



        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(dialog_view);
        Dialog.show();
    }
    /**
     * Same dialog as OncreateSimpleDialog, but confirming also finishes the activity and returns
     * to the previous screen.
     */
    private void OncreateCompleteDialog(String title , String Content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AlertDialog Dialog = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.simple_dialog, null);
        TextView title_view = dialog_view.findViewById(R.id.title);
        TextView content_view = dialog_view.findViewById(R.id.content);
        Button confirm_button = dialog_view.findViewById(R.id.confirm_button);


        title_view.setText(title);
        content_view.setText(Content);



        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
                finish();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(dialog_view);
        Dialog.show();
    }

    /**
     * Must run after setContentView, because every lookup searches the layout that call inflated.
     */
    private void onCreateResource(){
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        comp_name = findViewById(R.id.comp_name);
        comp_addr = findViewById(R.id.comp_addr);
        chucheon = findViewById(R.id.chucheon);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        eval_score = findViewById(R.id.eval_score);
        eval_content = findViewById(R.id.eval_content);
        sosok_cancel_button = findViewById(R.id.sosok_cancel_button);
    }
}
