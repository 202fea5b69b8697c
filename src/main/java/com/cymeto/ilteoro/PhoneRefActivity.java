/*
 * Lets a signed-in user replace the phone number on their account in three button-driven steps:
 * request a verification code for a typed mobile number, confirm that code within a three-minute
 * window, then save the number and hand it back to the calling screen. send_serial, serial_check
 * and update_user_phone each go through the shared Retrofit client and report outcomes in a modal
 * dialog. Shared fields carry state between steps: str_phone holds the number that is verified and
 * later saved, count holds the seconds left, and certify_state turns "Y" only after the server
 * accepts the code, which unlocks the final save.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneRefActivity extends AppCompatActivity {

    private Button back_button;
    private AppBarLayout appbar;
    private EditText user_phone;
    private Button send_certify;
    private EditText certify_num;
    private TextView timer;
    private Button btn_certify;
    private Timer timer_time;
    private TimerTask timerTask;
    /**
     * Seconds left in the verification window. The value 180 also marks that no code has been sent
     * yet: the confirm handler refuses a code while count is still 180. The first timer tick runs
     * with no delay, so it drops count to 179 at once.
     */
    private int count = 180;
    /**
     * Number with spaces stripped, set on each send click; the later verify and save calls reuse
     * this value rather than rereading the input field.
     */
    private String str_phone = "";
    private Button next_button;
    /**
     * Shared by all three action buttons, so a click on any one of them blocks all three for one
     * second.
     */
    private long mLastClickTime = 0;
    /**
     * Set to "Y" only in serial_check after a successful verification; next_button checks it
     * before saving.
     */
    private String certify_state = "N";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_ref);

        onCreateResource();
        
        // A state set of new int[0] matches every view state, so the app bar's elevation stays at
        // 0 in all states, which removes its shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(this.appbar, "elevation", 0.0f));
        this.appbar.setStateListAnimator(stateListAnimator);
        
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back behaviour directly, closing this screen without
                // setting a result.
                PhoneRefActivity.super.onBackPressed();
            }
        });

        send_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //중복 클릭 방지 시간 설정
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //인터넷 체크
                int status = NetworkStatus.getConnectivityStatus(PhoneRefActivity.this);
                // A connectivity status of 3 stops here with a toast asking for an internet
                // connection; nothing is sent.
                if(status == 3){
                    Toast.makeText(PhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                } else {

                    str_phone = user_phone.getText().toString();
                    // Only spaces are removed, so "010 1234 5678" becomes 01012345678 and passes
                    // the pattern below, while "010-1234-5678" keeps its hyphens and fails.
                    str_phone = str_phone.replaceAll(" ", "");

                    //입력 전화번호 유형 검사
                    Pattern p = Pattern.compile("^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$");
                    Matcher m4 = p.matcher(str_phone);
                    boolean isTrue = m4.matches();

                    if (str_phone.equals("")) {
                        OncreateSimpleDialog("회원가입", "휴대폰번호를 입력해주세요.");
                    } else {

                        //1. 입력 전화번호 유형 검사
                        if (!isTrue) {
                            OncreateSimpleDialog("회원가입", "정확한 휴대폰번호를 입력해주세요.");
                        } else {

                            //기 인증정보가 있으면 초기화
                            if(timer_time != null){
                                // Stops any running countdown and shows the full 3:00 again before
                                // a new code is requested, so the old window does not keep ticking
                                // during a resend.
                                timer_time.cancel();
                                count = 180;
                                timer.setText("3:00");
                            } 
                            
                            //2. 전화번호 인증번호 전송
                            send_serial();
                        }
                    }

                }
            }
        });

        btn_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //중복 클릭 방지 시간 설정
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                
                //인터넷 체크
                int status = NetworkStatus.getConnectivityStatus(PhoneRefActivity.this);
                if(status == 3){
                    Toast.makeText(PhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                } else {

                    String serial = certify_num.getText().toString();
                    
                    if(serial.equals("")){
                        OncreateSimpleDialog("회원가입", "인증번호를 입력해주세요.");
                    } else if(count >= 180){
                        OncreateSimpleDialog("회원가입", "인증번호전송 버튼을 클릭해주세요.");
                    } else if(count <= 0){
                        OncreateSimpleDialog("회원가입", "인증시간이 지났습니다.");
                    } else {
                        // Only codes longer than six characters are rejected here; shorter ones
                        // are still sent to the server for checking.
                        if(serial.length() > 6){
                            OncreateSimpleDialog("회원가입", "인증번호는 6자리입니다");
                        } else {

                            serial_check(serial);

                        }
                    }
                    
                }
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //중복 클릭 방지 시간 설정
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                
                //인터넷 체크
                int status = NetworkStatus.getConnectivityStatus(PhoneRefActivity.this);
                if(status == 3){
                    Toast.makeText(PhoneRefActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                } else if(!certify_state.equals("Y")){
                    OncreateSimpleDialog("회원가입", "휴대폰 인증을 완료해주세요.");
                } else {

                    update_user_phone();
                    
                }
            }
        });
    }

    //전화번호 인증 확인
    private void serial_check(String serial){
        //Retrofit 객체 생성
        RetrofitClient retrofitClient = RetrofitClient.getInstance();

        //app단에서 사용할 수 있도록 생성된 레트로핏 객체 등록
        if(retrofitClient != null) {
            // Sends the stored str_phone together with the typed code for checking. If the client
            // instance is null, nothing is sent and no dialog appears.
            RetrofitAPI retrofitAPI = retrofitClient.getRetrofitAPI();

            Call<AlarmListData> getPartnersCall = retrofitAPI.serial_check(str_phone, serial);
            getPartnersCall.enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    // Retrofit reports a non-2xx status through onResponse with a null body, and
                    // that case is treated as a failed check here.
                    if (response.body() == null) {
                        OncreateSimpleDialog("회원가입", "인증번호가 확인에 실패하였습니다.");
                        return;
                    }
                    String result = response.body().getResult();
                    if (result.equals("success")) {
                        OncreateSimpleDialog("회원가입", "인증되었습니다.");
                        //버튼 비활성화
                        user_phone.setEnabled(false);
                        send_certify.setEnabled(false);
                        send_certify.setBackgroundResource(R.drawable.btn_disable);
                        certify_num.setEnabled(false);
                        btn_certify.setEnabled(false);
                        btn_certify.setBackgroundResource(R.drawable.btn_disable);
                        // Both the task and the Timer are cancelled so the countdown stops and
                        // cannot re-enable the send button at zero. They were created by
                        // send_serial, and the count check in the confirm handler ensures a
                        // countdown has started before this call.
                        timerTask.cancel();
                        timer_time.cancel();
                        timer.setText("");
                        certify_state = "Y";
                    } else if(result.equals("error01")){
                        OncreateSimpleDialog("회원가입", "인증번호가 틀렸습니다.");
                    } else {
                        OncreateSimpleDialog("회원가입", "인증번호가 확인에 실패하였습니다.");
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // A network failure is only logged; unlike send_serial, this path shows the
                    // user no dialog.
                    Log.d("d_log", "에러 : " + t.toString());
                }
            });
        }
    }

    private void send_serial(){
        //Retrofit 객체 생성
        RetrofitClient retrofitClient = RetrofitClient.getInstance();

        //app단에서 사용할 수 있도록 생성된 레트로핏 객체 등록
        if(retrofitClient != null) {
            // Asks the server to send a code to str_phone for the current UserData.user_idx. On
            // success it enables confirmation, locks the number field and send button, and starts
            // the countdown.
            RetrofitAPI retrofitAPI = retrofitClient.getRetrofitAPI();

            Call<AlarmListData> getPartnersCall = retrofitAPI.phone_certify_edit(UserData.user_idx, str_phone);
            getPartnersCall.enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    if (response.body() == null) {
                        OncreateSimpleDialog("회원가입", "인증번호 전송에 실패하였습니다.");
                        return;
                    }
                    String result = response.body().getResult();
                    if (result.equals("success")) {
                        OncreateSimpleDialog("회원가입", "인증번호를 발송하였습니다.");
                        //인증완료 버튼 활성화
                        btn_certify.setEnabled(true);
                        //인증번호 전송버튼 비활성화
                        send_certify.setEnabled(false);
                        send_certify.setBackgroundResource(R.drawable.btn_disable);
                        //번호입력 비활성화
                        user_phone.setEnabled(false);
                        //타이머 시작
                        timer.setTextColor(Color.parseColor("#ff0000"));
                        // Timer runs its task on a background thread, so each tick hands its work
                        // to the UI thread before it touches count or the views.
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (count > 0) {
                                            count--;
                                            int a = 0;
                                            int b = 0;
                                            // Splits count into minutes and seconds for display.
                                            // With count 65, a is 1 and b is 5, and the b < 10
                                            // branch pads the seconds to show 1:05; with 179 it
                                            // shows 2:59.
                                            a = count / 60;
                                            b = count % 60;

                                            if (b < 10) {
                                                timer.setText(Integer.toString(a) + ":0" + Integer.toString(b));
                                            } else {
                                                timer.setText(Integer.toString(a) + ":" + Integer.toString(b));
                                            }
                                        } else {
                                            // At zero the send button and number field are
                                            // re-enabled so a new code can be requested. The Timer
                                            // keeps running, so this branch repeats every second
                                            // until a resend or onDestroy cancels it.
                                            timer.setText("0:00");
                                            timer.setTextColor(Color.parseColor("#ed4d4d"));
                                            send_certify.setEnabled(true);//인증번호 전송버튼 활성화
                                            send_certify.setBackgroundResource(R.drawable.main_color_button);
                                            user_phone.setEnabled(true);//번호입력 활성화
                                        }
                                    }
                                });
                            }
                        };
                        // Cancels any earlier Timer so that two countdowns never decrement count
                        // together, and resets count to 180 before the new one starts.
                        if (timer_time != null) {
                            timer_time.cancel();
                            count = 180;
                        }
                        timer_time = new Timer();
                        // A delay of 0 makes the first tick immediate, and a period of 1000 ms
                        // gives one tick per second.
                        timer_time.schedule(timerTask, 0, 1000);
                    } else if(result.equals("error01")){
                        // According to the dialog text, error01 on this call means another member
                        // already has this number.
                        OncreateSimpleDialog("회원가입", "해당 휴대폰 번호의 회원이 중복됩니다.\n고객센터로 문의바랍니다.");
                    } else {
                        OncreateSimpleDialog("회원가입", "인증번호 전송에 실패하였습니다.");
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                    OncreateSimpleDialog("회원가입", "인증번호 전송에 실패하였습니다.");
                }
            });
        }
    }

    /**
     * Saves str_phone as the user's number. On a success result it returns the number to the
     * caller and closes. A null body, any other result or a network failure leaves the screen open
     * with no dialog.
     */
    private void update_user_phone(){
        //Retrofit 객체 생성
        RetrofitClient retrofitClient = RetrofitClient.getInstance();

        //app단에서 사용할 수 있도록 생성된 레트로핏 객체 등록
        if(retrofitClient != null) {
            RetrofitAPI retrofitAPI = retrofitClient.getRetrofitAPI();

            Call<JoinCompleteData> getPartnersCall = retrofitAPI.update_user_phone(UserData.user_idx, str_phone);
            getPartnersCall.enqueue(new Callback<JoinCompleteData>() {
                @Override
                public void onResponse(Call<JoinCompleteData> call, Response<JoinCompleteData> response) {
                    if(response.body() != null && response.body().getResult().equals("success")){
                        //입력한 전화번호 반환하여 이전 액티비티에서 화면 처리
                        Intent intent = new Intent(PhoneRefActivity.this, ApplyInterviewActivity.class);
                        // The class named on this intent is not started; setResult only delivers
                        // the user_phone extra to whichever activity launched this screen for a
                        // result.
                        intent.putExtra("user_phone", str_phone);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<JoinCompleteData> call, Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks post UI updates after the activity is gone.
        if (timer_time != null) {
            timer_time.cancel();
        }
    }

    /**
     * Shows a modal dialog built from the simple_dialog layout. setCancelable(false) makes back
     * presses and outside taps do nothing, so only the confirm button closes it.
     */
    private void OncreateSimpleDialog(String title, String content){
        final AlertDialog dialog = new AlertDialog.Builder(PhoneRefActivity.this).create();
        LayoutInflater inflater_date = getLayoutInflater();
        View dialogLayout = inflater_date.inflate(R.layout.simple_dialog, null);

        TextView dialog_title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView dialog_content = (TextView) dialogLayout.findViewById(R.id.content);
        Button dialog_button = (Button) dialogLayout.findViewById(R.id.confirm_button);

        dialog_title.setText(title);
        dialog_content.setText(content);

        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setView(dialogLayout);
        dialog.show();
    }
    
    /**
     * Binds the view fields. onCreate calls it right after setContentView and before any listener
     * is set, because every handler uses these references.
     */
    private void onCreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        user_phone = (EditText) findViewById(R.id.user_phone);
        send_certify = (Button) findViewById(R.id.send_certify);
        certify_num = (EditText) findViewById(R.id.certify_num);
        timer = (TextView) findViewById(R.id.timer);
        btn_certify = (Button) findViewById(R.id.btn_certify);
        next_button = (Button) findViewById(R.id.next_button);
    }
}
