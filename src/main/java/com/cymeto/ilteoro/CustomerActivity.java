/*
 * Screen for sending a user inquiry. onCreate inflates the layout, binds the views, flattens the
 * app bar and wires two buttons: back closes the screen, and next validates the text and sends it
 * with a type taken from the radio buttons. The request runs asynchronously through
 * RetrofitClient, and a "success" result resets the form. An empty entry shows a modal message
 * dialog instead of sending anything.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private EditText content;
    private Button next_button;
    private TextView my_inquiry;
    private RadioButton radio1;
    private RadioButton radio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // This call must come before every line below, because each view field stays null until
        // onCreateResource binds it.
        onCreateResource();

        //상단 앱바의 elevation을 0으로 설정
        StateListAnimator sla = new StateListAnimator();
        // An empty state array matches every view state, so this single animator pins the app
        // bar's elevation at 0 in any state.
        sla.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(sla);

        //내역 텍스트 앤더라인
        my_inquiry.setPaintFlags(my_inquiry.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerActivity.super.onBackPressed();
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString().trim();
                // Because the text is trimmed first, input made only of spaces counts as empty and
                // gets the dialog instead of a request.
                if(text.equals("")) {
                    OncreateSimpleDialog("문의하기", "문의내용을 입력해주세요.");
                } else {
                    String type;
                    // Only radio1 gives "bug"; radio2 checked, or neither checked, sends "info".
                    if(radio1.isChecked()) {
                        type = "bug";
                    } else {
                        type = "info";
                    }
                    user_inquiry(text, type);
                }
            }
        });
    }

    private void user_inquiry(String text, String type) {
        // When getInstance returns null, nothing is sent and the user gets no message.
        if (RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().user_inquiry(UserData.user_idx, text, type).enqueue(new Callback<MyzoneData>() {
                @Override
                public void onResponse(Call<MyzoneData> call, Response<MyzoneData> response) {
                    // The null check on the body covers error HTTP codes and empty bodies. Any
                    // other result string leaves the form as it was, with no message.
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        content.setText("");
                        // performClick checks radio1, which sets the type back to "bug" for the
                        // next inquiry.
                        radio1.performClick();
                    }
                }

                @Override
                public void onFailure(Call<MyzoneData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });

        }
    }

    //메시지 다이얼로그
    private void OncreateSimpleDialog(String title_string, String content_string) {
        final AlertDialog simple_dialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.simple_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        // This local TextView shadows the content EditText field inside this method, so the
        // message text goes to the dialog, not to the form.
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        Button confirm_button = (Button) dialogView.findViewById(R.id.confirm_button);

        title.setText(title_string);
        content.setText(content_string);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simple_dialog.dismiss();
            }
        });

        // The dialog is not cancelable, so the back key and outside taps do nothing; only the
        // confirm button's dismiss closes it.
        simple_dialog.setCancelable(false);
        simple_dialog.setView(dialogView);
        simple_dialog.show();
    }

    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        content = (EditText) findViewById(R.id.content);
        next_button = (Button) findViewById(R.id.next_button);
        my_inquiry = (TextView) findViewById(R.id.my_inquiry);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
    }
}
