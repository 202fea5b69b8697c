/*
 * Lets the user identified by UserData.user_idx replace their phone number in three steps that
 * must run in order: request a code for the typed number, confirm the code while a three-minute
 * countdown runs, then save the number. The number checked in the send step is kept in str_phone,
 * and the check and update calls reuse it. The countdown value count and the flag certify_state
 * are the shared state that decide whether the confirm and save buttons go ahead. All server calls
 * go through RetrofitClient asynchronously, and most outcomes are reported through one custom
 * dialog helper.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//휴대폰번호 변경 - 인증번호 발송 및 확인
public class MyPhoneRefActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;
    private EditText user_phone;
    private Button send_certify;
    private EditText certify_num;
    private TextView timer;
    private Button btn_certify;
    private Button next_button;

    /**
     * Shared by all three action buttons, so a tap on any one of them blocks taps on every one of
     * them for the next 1000 ms of elapsed realtime.
     */
    private long mLastClickTime = 0;
    private Timer timer_time;
    private TimerTask timerTask;
    /**
     * Seconds left on the code countdown; it stays at 180 until a countdown's first tick, which
     * the confirm handler treats as "code not sent yet", and 0 means the code has expired.
     */
    private int count = 180;
    /**
     * Set on every send click, before validation, with spaces removed; the check and update calls
     * read this value instead of the text field.
     */
    private String str_phone = "";
    /**
     * Becomes "Y" only after the server accepts the code; the save button refuses to update until
     * then.
     */
    private String certify_state = "N";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone_ref);

        onCreateResource();

        // A state list whose single entry uses an empty state set matches every state, so the app
        // bar elevation is held at 0 and it casts no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        send_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // 중복클릭 방지 시간 설정
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A connectivity status of 3 stops here with a toast and sends nothing; any other
                // value goes on to validation.
                if(NetworkStatus.getConnectivityStatus(MyPhoneRefActivity.this) == 3){
                    Toast.makeText(MyPhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                }else{
                    // Spaces are removed before matching, so "010 1234 5678" becomes
                    // "01012345678"; the pattern then needs 01, one of 0, 1 or 6-9, three or four
                    // digits and four more, so only 10 or 11 digits pass.
                    str_phone = user_phone.getText().toString();
                    str_phone = str_phone.replaceAll(" ","");

                    // 전화번호 유효성 검사
                    Boolean phone_chk = Pattern.matches("^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$", str_phone);

                    // The empty case is tested first so an empty field gets its own message rather
                    // than the format error.
                    if(str_phone.equals("")){
                        OncreateSimpleDialog("회원가입","휴대폰번호를 입력해주세요.");
                    }else if(!phone_chk){
                        OncreateSimpleDialog("회원가입","정확한 휴대폰번호를 입력해주세요.");
                    }else{
                        //タイマー終了
                        if(timer_time != null){
                            // A resend puts the display back to 3:00 and count back to 180; the
                            // new timer is only created once the server confirms the send.
                            timer_time.cancel();
                            count = 180;
                            timer.setText("3:00");
                        }

                        //認証番号処理
                        send_serial();//認証番号送信
                    }
                }
            }
        });

        btn_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // 중복클릭 방지 시간 설정
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if(NetworkStatus.getConnectivityStatus(MyPhoneRefActivity.this) == 3){
                    Toast.makeText(MyPhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                }else{
                    // Checks run in this order: empty input, countdown not started (count still
                    // 180), expired (count 0), then more than 6 characters; only input passing all
                    // four goes to the server.
                    String certify_number = certify_num.getText().toString();

                    // 시리얼 유효성 검사
                    if(certify_number.equals("")){
                        OncreateSimpleDialog("회원가입","인증번호를 입력해주세요.");
                    }else if(count >= 180){
                        OncreateSimpleDialog("회원가입","인증번호전송 버튼을 클릭해주세요.");
                    }else if(count <= 0){
                        OncreateSimpleDialog("회원가입","인증시간이 지났습니다.");
                    }else if(certify_number.length() > 6) {
                        OncreateSimpleDialog("회원가입", "인증번호는 6자리입니다");
                    }else{
                        serial_check(certify_number);
                    }
                }
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) { // 중복클릭 방지 시간 설정
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if(NetworkStatus.getConnectivityStatus(MyPhoneRefActivity.this) == 3){
                    Toast.makeText(MyPhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                }else{
                    //휴대폰번호 업데이트 처리
                    if(!certify_state.equals("Y")){
                        OncreateSimpleDialog("회원가입","휴대폰번호 인증을 완료해주세요.");
                    }else{
                        update_user_phone();
                    }
                }
            }
        });
    }

    //認証番号送信処理
    private void send_serial(){

        // Asks the server to send a code to str_phone for UserData.user_idx. "success" starts the
        // countdown, "error01" shows a duplicate-member message, and any other result, a null body
        // or a network failure shows the send-failed message.
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().phone_certify_edit(UserData.user_idx, str_phone).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    if(response.body() == null){
                        OncreateSimpleDialog("회원가입","인증번호 전송에 실패하였습니다.");
                        return;
                    }
                    String resultRes = response.body().getResult();
                    if(resultRes.equals("success")){//인증번호 전송 성공시
                        OncreateSimpleDialog("회원가입","인증번호를 발송하였습니다.");

                        // Enabling confirmation while disabling the phone field and send button
                        // keeps the number unchanged while the code is live.
                        btn_certify.setEnabled(true);

                        //번호인증 버튼 비활성화처리
                        send_certify.setEnabled(false);
                        send_certify.setBackgroundResource(R.drawable.btn_disable);
                        user_phone.setEnabled(false);

                        // The countdown text turns red while the code is valid.
                        timer.setTextColor(Color.parseColor("#ff0000"));

                        //タイマースレッド作成
                        timerTask = new TimerTask() {
                            // Runs on the Timer's background thread, so every view update is
                            // posted to the main thread through runOnUiThread.
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (count > 0) {//3분 타이머 영역
                                            count--;
                                            // Example: count 65 gives minute 1 and second 5, and
                                            // the second < 10 branch pads it to "1:05"; count 179
                                            // gives "2:59".
                                            int minute = count / 60;
                                            int second = count % 60;

                                            if(second < 10){
                                                timer.setText(Integer.toString(minute) + ":" + "0" + Integer.toString(second));
                                            }else {
                                                timer.setText(Integer.toString(minute) + ":" + Integer.toString(second));
                                            }
                                        }else{
                                            // At 0 the task is still scheduled every second but
                                            // only repaints 0:00 and unlocks the phone field and
                                            // send button so a new code can be requested.
                                            timer.setText("0:00");
                                            timer.setTextColor(Color.parseColor("#ed4d4d"));

                                            //번호인증 버튼 활성화처리
                                            send_certify.setEnabled(true);
                                            send_certify.setBackgroundResource(R.drawable.main_color_button);
                                            user_phone.setEnabled(true);
                                        }
                                    }
                                });
                            }
                        };

                        //タイマースレッド作動
                        if(timer_time != null){
                            // An earlier timer is cancelled before it is replaced so two tasks
                            // never decrement count at the same time.
                            timer_time.cancel();
                            count = 180;
                        }
                        timer_time = new Timer();
                        // A zero delay makes the first tick immediate, so count drops to 179 at
                        // once and the confirm button's "not sent" check stops applying.
                        timer_time.schedule(timerTask, 0, 1000);
                    }else if(resultRes.equals("error01")){
                        OncreateSimpleDialog("회원가입","해당 휴대폰 번호의 회원이 중복됩니다.\n고객센터로 문의바랍니다.");
                    }else{
                        OncreateSimpleDialog("회원가입","인증번호 전송에 실패하였습니다.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AlarmListData> call, @NonNull Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                    OncreateSimpleDialog("회원가입","인증번호 전송에 실패하였습니다.");
                }
            });
        }
    }

    //認証番号チェック処理
    private void serial_check(String Serial_Num){
        // Sends str_phone with the typed code. "success" locks every input, stops the countdown
        // task and sets certify_state; "error01" means a wrong code; a network failure is only
        // logged, with no dialog.
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().serial_check(str_phone, Serial_Num).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    if(response.body() == null){
                        OncreateSimpleDialog("회원가입","인증번호가 확인에 실패하였습니다.");
                        return;
                    }
                    String resultRes = response.body().getResult();
                    if(resultRes.equals("success")){//성공시
                        OncreateSimpleDialog("회원가입","인증되었습니다.");

                        //번호인증 버튼 비활성화처리
                        user_phone.setEnabled(false);
                        send_certify.setEnabled(false);
                        send_certify.setBackgroundResource(R.drawable.btn_disable);
                        certify_num.setEnabled(false);
                        btn_certify.setEnabled(false);
                        btn_certify.setBackgroundResource(R.drawable.btn_disable);
                        // Only the task is cancelled, so count freezes at its current value and
                        // the display is cleared; timer_time itself is cancelled in onDestroy.
                        timerTask.cancel();
                        timer.setText("");
                        certify_state = "Y";
                    }else if(resultRes.equals("error01")){//실패시
                        OncreateSimpleDialog("회원가입","인증번호가 틀렸습니다.");
                    }else{
                        OncreateSimpleDialog("회원가입","인증번호가 확인에 실패하였습니다.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AlarmListData> call, @NonNull Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                }
            });
        }
    }

    /**
     * Saves str_phone for UserData.user_idx; on "success" it hands the new number back to the
     * caller as the "user_phone" extra with RESULT_OK and closes the screen. Any other result or a
     * null body leaves the screen open without a message, and a network failure is only logged.
     */
    private void update_user_phone(){
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().update_user_phone(UserData.user_idx, str_phone).enqueue(new Callback<JoinCompleteData>() {
                @Override
                public void onResponse(Call<JoinCompleteData> call, Response<JoinCompleteData> response) {
                    if(response.body() != null && response.body().getResult().equals("success")){
                        Intent intent = new Intent(MyPhoneRefActivity.this, MyzoneFragment.class);
                        intent.putExtra("user_phone",str_phone);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JoinCompleteData> call, @NonNull Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                }
            });
        }
    }

    //あらっとダイアログ
    private void OncreateSimpleDialog(String title, String str_content){
        // Shows the title and message in the simple_dialog layout; setCancelable(false) means only
        // the confirm button can close it.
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
            }
        });
        Dialog.setCancelable(false);
        Dialog.setView(dialogView);
        Dialog.show();
    }

    private void onCreateResource() {
        appbar = (AppBarLayout)findViewById(R.id.appbar);
        back_button = (Button)findViewById(R.id.back_button);
        user_phone = (EditText)findViewById(R.id.user_phone);
        send_certify = (Button)findViewById(R.id.send_certify);
        certify_num = (EditText)findViewById(R.id.certify_num);
        timer = (TextView)findViewById(R.id.timer);
        btn_certify = (Button)findViewById(R.id.btn_certify);
        next_button = (Button)findViewById(R.id.next_button);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread so no task keeps posting updates to this activity's views
        // after it is destroyed.
        if(timer_time != null){
            timer_time.cancel();
        }
        super.onDestroy();
    }
}
