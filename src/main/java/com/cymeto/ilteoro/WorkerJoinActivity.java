/*
 * Runs worker sign-up as a two-step phone check. The send button validates the name, identity
 * number and phone, asks the server to text a code, and starts a 180-second countdown. The join
 * button then has the server check the typed code and, on success, submits the member record. The
 * str_ fields carry the inputs captured on the send click, count is shared between the countdown
 * and the join checks, and each resend replaces the timer objects. A successful join fills
 * UserData, stores user_idx in preferences, opens MainActivity and closes this screen and the
 * terms screen.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 근로자 회원가입 화면
* */
public class WorkerJoinActivity extends AppCompatActivity {

    /**
     * View references are null until onCreateResource runs in onCreate, so no listener or helper
     * may touch them earlier.
     */
    private AppBarLayout appbar;
    private Button back_button;
    private RadioButton radio_male, radio_female;
    private TextView text_male, text_female, timer;
    private EditText user_name, user_phone, certify_num, foreigner_number, local_number1, local_number2;
    private EditText birth_year, birth_month, birth_day;
    private LinearLayout name_layout, local_number_layout, phone_layout, certify_layout;
    private LinearLayout foreigner_number_layout, birth_layout;
    private TextView text_name, text_local_number, text_user_phone, text_certify, text_foreigner_number, text_birth;
    private Button join_button, send_certify;
    private RadioGroup gender_layout;

    /**
     * Holds the running instance so other screens can finish it, the same way this class finishes
     * WorkerJoinTermsActivity.activity after joining.
     */
    public static Activity activity;
    /**
     * Both the send and join buttons read and write this one timestamp. A tap on either button
     * within 1000 ms of the last accepted tap on either is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Each successful code send creates a new task and a new Timer for them. Both are cancelled
     * once the code is verified, and the Timer is cancelled again in onDestroy.
     */
    private TimerTask timerTask;
    private Timer timer_time;
    /**
     * Seconds left on the countdown. 180 means no tick has run yet for the current send, and 0
     * means the code window is over; the join button relies on both meanings.
     */
    private int count = 180;

    /**
     * These are snapshots of the form taken with spaces removed, not live views. str_phone is set
     * only on the send click, so the number that gets verified and joined is the one the code was
     * sent to.
     */
    private String str_name = "";
    private String str_phone = "";
    private String str_local_number1 = "";
    private String str_local_number2 = "";
    private String str_foreigner_number = "";
    private String str_user_country_type = "";
    private String str_gender = "";

    private String certify_state = "N";

    /**
     * Filled from the sosok data of a successful join; the capacity of 10 is only an initial size.
     */
    private ArrayList<CompData> arr_sosok = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_join);

        // Set before anything else so other screens can reach this instance as soon as it exists.
        activity = this;

        //리소스 id값을 가져오는 메소드
        onCreateResource();

        //그림자 효과를 넣지 않기 위해 선언해두었어요.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state array matches every view state, so the app bar's elevation stays 0 in all
        // states and no shadow is drawn.
        stateListAnimator.addState(new int[]{},
                ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);


        //뒤로 가기 버튼을 눌렀을 때 - 엑티비티 종료
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });//뒤로가기 버튼 onClick 끝

        //회원유형 저장
        str_user_country_type = getIntent().getStringExtra("user_country_type");


        //내국인 일 경우 layout 변경
        if (str_user_country_type.equals("1")) {
            //주민등록번호 layout visible, 외국인등록번호 layout gone
            local_number_layout.setVisibility(View.VISIBLE);
            // Only the exact value "1" takes this branch. Here gender is later read from the
            // resident number, so the birth date and gender rows are hidden; any other value,
            // including an empty one, gets the foreigner layout.
            foreigner_number_layout.setVisibility(View.GONE);
            birth_layout.setVisibility(View.GONE);
            gender_layout.setVisibility(View.GONE);

        } else {  //내국인 아닐 경우는 외국인 이므로
            local_number_layout.setVisibility(View.GONE);
            foreigner_number_layout.setVisibility(View.VISIBLE);
            birth_layout.setVisibility(View.VISIBLE);
            gender_layout.setVisibility(View.VISIBLE);
        }


        //남자 텍스트를 눌렀을 때 - 라디오 체크 되도록
        text_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs the radio's normal click handling, so the button becomes
                // checked and the RadioGroup unchecks its sibling, as if the radio itself were
                // tapped.
                radio_male.performClick();
            }
        });


        //여자 텍스트를 눌렀을 때 - 라디오 체크 되도록
        text_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_female.performClick();
            }
        });


        //인증번호 전송 버튼을 눌렀을 때
        send_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //연타 방지
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is recorded only after the guard passes, so a burst of taps is measured
                // from the first accepted one.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The result is only compared with 3; any other value is treated as connected and
                // lets the request go ahead.
                int status = NetworkStatus.getConnectivityStatus(WorkerJoinActivity.this);
                //3: 인터넷 연결 안 됨
                if (status == 3) {
                    Toast.makeText(WorkerJoinActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                } else {

                    //전화번호 text
                    str_phone = user_phone.getText().toString();
                    // Only plain spaces are removed, so "010 1234 5678" becomes "01012345678",
                    // while dashes or other separators stay and make the phone pattern fail.
                    str_phone = str_phone.replaceAll(" ", "");

                    //이름 text
                    str_name = user_name.getText().toString();
                    str_name = str_name.replaceAll(" ", "");

                    str_local_number1 = local_number1.getText().toString();
                    str_local_number1 = str_local_number1.replaceAll(" ", "");

                    str_local_number2 = local_number2.getText().toString();
                    str_local_number2 = str_local_number2.replaceAll(" ", "");

                    str_foreigner_number = foreigner_number.getText().toString();
                    str_foreigner_number = str_foreigner_number.replaceAll(" ", "");

                    // Requires 01, then 0, 1 or 6 to 9, then 3 or 4 digits, then 4 digits.
                    // "01012345678" and "0101234567" match; "01512345678" fails on the 5.
                    Pattern pattern = Pattern.compile("^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$");
                    Matcher matcher = pattern.matcher(str_phone);
                    boolean isValidPhone = matcher.matches();

                    // The checks run in a fixed order. The first one that fails shows its dialog,
                    // and nothing after it runs, including send_serial.
                    if (str_name.equals("")) {
                        OncreateSimpleDialog("가입자 인증센터", "이름을 입력해주세요.");

                    }
                    //내국인
                    else if (str_user_country_type.equals("1")) {
                        // The two halves are joined with a hyphen before matching. For "900115"
                        // and "1234567", "900115-1234567" matches: year 90, month 01, day 15, then
                        // a first back digit of 1 to 4 and six more digits. Month 13 or day 32
                        // fails.
                        pattern = Pattern.compile("^(.*)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|[3][01])\\-[1-4][0-9]{6}(.*)$");
                        matcher = pattern.matcher(str_local_number1 + "-" + str_local_number2);
                        boolean flag = matcher.matches();

                        // Empty fields are reported before short ones, so each case gets its own
                        // message, and focus goes to the half that needs fixing.
                        if (str_local_number1.equals("")) {
                            OncreateSimpleDialog("가입자 인증센터", "주민등록번호를 입력해주세요.");
                            local_number1.requestFocus();
                        } else if (str_local_number2.equals("")) {
                            OncreateSimpleDialog("가입자 인증센터", "주민등록번호를 입력해주세요.");
                            local_number2.requestFocus();
                        } else if (str_local_number1.length() < 6) {
                            // A front half shorter than six characters cannot hold a full birth
                            // date, so the regex is not relied on alone here.
                            OncreateSimpleDialog("가입자 인증센터", "주민등록번호를 정확히 입력해주세요.");
                            local_number1.requestFocus();
                        } else if (str_local_number2.length() < 7) {
                            OncreateSimpleDialog("가입자 인증센터", "주민등록번호를 정확히 입력해주세요.");
                            local_number2.requestFocus();
                        } else if (!flag) {
                            OncreateSimpleDialog("가입자 인증센터", "주민등록번호를 정확히 입력해주세요.");
                            local_number1.requestFocus();
                        } else if (str_phone.equals("")) {
                            OncreateSimpleDialog("가입자 인증센터", "휴대폰번호를 입력해주세요.");
                        } else if (!isValidPhone) {
                            OncreateSimpleDialog("가입자 인증센터", "정확한 휴대폰번호를 입력해주세요.");
                        } else {
                            // The first digit of the back half decides gender: 1 or 3 gives "M",
                            // and any other digit gives "F". For example, "2234567" gives "F".
                            String str_gender_flag = local_number2.getText().toString().substring(0, 1);

                            if(str_gender_flag.equals("1") || str_gender_flag.equals("3")) {
                                str_gender = "M";
                            } else {
                                str_gender = "F";
                            }

                            // If a countdown from an earlier send exists, it is stopped and shown
                            // as 3:00 again before the new request. This way an old countdown
                            // cannot keep ticking against the new code.
                            if (timer_time != null) {
                                timer_time.cancel();
                                count = 180;
                                timer.setText("3:00");
                            }
                            // The request is sent only after every check has passed and str_gender
                            // has been set, because user_join later sends the values captured
                            // here.
                            send_serial();
                        }
                    }
                    //외국인
                    else {
                        if (str_foreigner_number.equals("")) {
                            OncreateSimpleDialog("가입자 인증센터", "외국인등록번호를 입력해주세요.");
                            foreigner_number.requestFocus();
                        } else if (!radio_male.isChecked() && !radio_female.isChecked()) {
                            OncreateSimpleDialog("가입자 인증센터", "성별을 선택해주세요.");
                        } else if (str_phone.equals("")) {
                            OncreateSimpleDialog("가입자 인증센터", "휴대폰번호를 입력해주세요.");
                        } else if (!isValidPhone) {
                            OncreateSimpleDialog("가입자 인증센터", "정확한 휴대폰번호를 입력해주세요.");
                        } else {
                            // A foreigner's gender is the one chosen on the form.
                            str_gender = radio_male.isChecked() ? "M" : "F";

                            // This resets the same way as the domestic path, so a resend always
                            // starts from a full three minutes.
                            if (timer_time != null) {
                                timer_time.cancel();
                                count = 180;
                                timer.setText("3:00");
                            }
                            send_serial();
                        }
                    }


                }//네트워크 연결 가능한 상태일 때 if

            }//onClick(View v) 끝
        });//send_certify.setOnClickListener 끝


        //회원가입 버튼을 눌렀을 때
        join_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //연타 방지
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Shares mLastClickTime with the send button, so a join tap right after a send tap
                // is also ignored.
                mLastClickTime = SystemClock.elapsedRealtime();

                //인터넷 연결 여부 파악
                int status = NetworkStatus.getConnectivityStatus(WorkerJoinActivity.this);
                //3: 인터넷 연결 안 됨
                if (status == 3) {
                    Toast.makeText(WorkerJoinActivity.this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is not stripped of spaces, so a space counts toward the
                    // six-character limit below.
                    String input_certify_num = certify_num.getText().toString();

                    if (input_certify_num.equals("")) {
                        OncreateSimpleDialog("가입자 인증센터", "인증번호를 입력해주세요.");
                    } else if (count >= 180) {
                        // count is still 180 when no countdown tick has run, which is taken to
                        // mean no code has been sent yet.
                        OncreateSimpleDialog("가입자 인증센터", "인증번호전송 버튼을 클릭해주세요.");
                    } else if (count <= 0) {
                        // Once the countdown reaches 0, the code is refused on the client side
                        // without asking the server.
                        OncreateSimpleDialog("가입자 인증센터", "인증시간이 지났습니다.");
                    } else if (input_certify_num.length() > 6) {
                        // Only codes longer than six characters are rejected here; shorter ones go
                        // to the server, which decides whether they match.
                        OncreateSimpleDialog("가입자 인증센터", "인증번호는 6자리입니다");
                    } else {
                        // Reaching this line needs count below 180, and only a scheduled countdown
                        // task lowers count. So timerTask and timer_time are set when serial_check
                        // later cancels them.
                        serial_check(input_certify_num);
                    }
                }
            }
        });


        //주민1번 칸에서 6자리 다 채웠을 때 2번칸으로 커서 이동
        local_number1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, deletions included, so any edit that leaves
                // exactly six characters moves focus to the back half.
                if (local_number1.getText().length() == 6) {
                    local_number2.requestFocus();
                }
            }
        });//local_number1.addTextChangedListener 끝

        //주민2번 칸에서 7자리 다 채웠을 때 휴대폰번호 칸으로 커서 이동
        local_number2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Seven characters fill the back half, so focus jumps to the phone field, skipping
                // the hidden birth date rows.
                if(local_number2.getText().length() == 7) {
                    user_phone.requestFocus();
                }
            }
        });//local_number2.addTextChangedListener 끝



        //태어난해 4자리 다 채웠을 때 월 칸으로 커서 이동
        birth_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four year digits complete the year, so focus moves to the month field.
                if (birth_year.getText().length() == 4) {
                    birth_month.requestFocus();
                }
            }
        });//birth_year.addTextChangedListener 끝

        //태어난월 2자리 다 채웠을 때 일 칸으로 커서 이동
        birth_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two digits complete the month, so focus moves to the day field.
                if (birth_month.getText().length() == 2) {
                    birth_day.requestFocus();
                }
            }
        });//birth_month.addTextChangedListener 끝

        //태어난일 2자리 다 채웠을 때 휴대폰번호 칸으로 커서 이동
        birth_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two digits complete the day, so focus goes to the phone field, which follows the
                // birth date in the foreigner form.
                if (birth_day.getText().length() == 2) {
                    user_phone.requestFocus();
                }
            }
        });//birth_day.addTextChangedListener 끝



        //이름칸을 눌렀을 때 색깔 변경
        user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches the row to the highlighted background and label color,
                // and losing it restores the plain look. Every focus listener below follows the
                // same pattern.
                if (hasFocus == true) {
                    name_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_name.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    name_layout.setBackgroundResource(R.drawable.white_background2);
                    text_name.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });


        // Both halves of the resident number share one row and one label, so either half gaining
        // focus highlights the whole row.
        local_number1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    local_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_local_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    local_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_local_number.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        local_number2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moving focus from the front half to the back half sends a loss event and then a
                // gain event, so the shared row ends up highlighted.
                if (hasFocus == true) {
                    local_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_local_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    local_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_local_number.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });


        user_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    phone_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_user_phone.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    phone_layout.setBackgroundResource(R.drawable.white_background2);
                    text_user_phone.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });


        certify_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    certify_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_certify.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    certify_layout.setBackgroundResource(R.drawable.white_background2);
                    text_certify.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝



        //인증번호 칸을 눌렀을 때 색깔 변경
        certify_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    certify_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_certify.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    certify_layout.setBackgroundResource(R.drawable.white_background2);
                    text_certify.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝




        //외국인 등록번호를 눌렀을 때
        foreigner_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    // The foreigner registration row is highlighted only while its single input
                    // has focus.
                    foreigner_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_foreigner_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    foreigner_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_foreigner_number.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝




        /*
        * 태어난 년도를 눌렀을 때
        * */
        birth_year.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The year, month and day fields share birth_layout, so the date row stays
                // highlighted while focus moves between them.
                if (hasFocus == true) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝


        /*
        * 태어난 월을 눌렀을 때
        * */
        birth_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝


        /*
         * 태어난 일을 눌렀을 때
         * */
        birth_day.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });//OnFocusChangeListener 끝




    }//onCreate 끝

    //인증번호 전송 메소드
    //유저가 입력한 휴대폰번호를 서버에 전달한다.
    private void send_serial() {
        // The request is made only when RetrofitClient returns an instance; otherwise the tap does
        // nothing, with no dialog.
        if (RetrofitClient.getInstance() != null) {


            // enqueue runs the call in the background, and Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so the callbacks may change views directly.
            RetrofitClient.getRetrofitAPI().phone_certify(str_phone)
                    .enqueue(new Callback<AlarmListData>() {
                        @Override
                        public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {

                            // A missing body, such as from an HTTP error response, is reported as
                            // a failed send before getResult is called.
                            if (response.body() == null) {
                                OncreateSimpleDialog("가입자 인증센터", "인증번호 전송에 실패하였습니다.");
                                return;
                            }
                            String result = response.body().getResult();
                            if (result.equals("success")) {
                                OncreateSimpleDialog("가입자 인증센터", "인증번호를 발송하였습니다.");

                                // After a send, the send button, phone and resident-number fields
                                // are locked. The code is then tied to that number until the
                                // countdown ends or verification succeeds.
                                send_certify.setEnabled(false);
                                send_certify.setBackgroundResource(R.drawable.btn_disable);

                                user_phone.setEnabled(false);
                                local_number1.setEnabled(false);
                                local_number2.setEnabled(false);

                                timer.setTextColor(Color.parseColor("#FB6C3A"));

                                // A TimerTask can be scheduled only once, so each successful send
                                // builds a new one.
                                timerTask = new TimerTask() {

                                    @Override
                                    public void run() {

                                        // Timer runs tasks on its own background thread, so every
                                        // view change is posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (count > 0) {
                                                    count--;

                                                    // For count 65, this gives minutes 1 and seconds 5.
                                                    // Because the seconds are below 10, they get a
                                                    // leading zero and show "1:05"; count 130 shows
                                                    // "2:10".
                                                    int minutes = count / 60;
                                                    int seconds = count % 60;

                                                    if (seconds < 10) {
                                                        timer.setText(Integer.toString(minutes) + ":0" + Integer.toString(seconds));
                                                    } else {
                                                        timer.setText(Integer.toString(minutes) + ":" + Integer.toString(seconds));
                                                    }
                                                } else {
                                                    // This branch runs when the countdown hits 0 and
                                                    // again on every later tick. The task keeps running,
                                                    // so the inputs are unlocked for a new send each
                                                    // second.
                                                    timer.setText("0:00");
                                                    timer.setTextColor(Color.parseColor("#ed4d4d"));
                                                    send_certify.setEnabled(true);
                                                    send_certify.setBackgroundResource(R.drawable.main_color_button);
                                                    user_phone.setEnabled(true);
                                                    local_number1.setEnabled(true);
                                                    local_number2.setEnabled(true);
                                                }
                                            }
                                        });
                                    }
                                };

                                //시간이 갈수록 텍스트뷰를 변경한다.
                                if (timer_time != null) {
                                    // If a countdown is still running from an earlier send, it is
                                    // stopped and count is restarted at 180 before the new one
                                    // begins.
                                    timer_time.cancel();
                                    count = 180;
                                }
                                // A cancelled Timer cannot schedule more tasks, so each send
                                // creates a fresh one.
                                timer_time = new Timer();
                                //딜레이 없이 1초마다 반복한다.
                                timer_time.schedule(timerTask, 0, 1000);
                            }
                            // 중복일 때
                            else if (result.equals("error01")) {
                                OncreateSimpleDialog("가입자 인증센터", "해당 휴대폰 번호의 회원이 중복됩니다.\n고객센터로 문의바랍니다.");
                            } else {
                                OncreateSimpleDialog("가입자 인증센터", "인증번호 전송에 실패하였습니다.");
                            }
                        }

                        @Override
                        public void onFailure(Call<AlarmListData> call, Throwable t) {
                            // A network failure is logged and reported. The buttons keep their
                            // state.
                            Log.d("d_log", "에러 : " + t.toString());
                            OncreateSimpleDialog("가입자 인증센터", "인증번호 전송에 실패하였습니다.");
                        }
                    });
        }
    }


    //서버에 있는 디비에서 인증번호끼리 같은지 확인
    private void serial_check(String input_certify_num) {
        // Sends the phone number captured at the send click together with the typed code. The
        // server reply alone decides whether the code is correct.
        if (RetrofitClient.getInstance() != null) {

            RetrofitClient.getRetrofitAPI().serial_check(str_phone, input_certify_num)
                    .enqueue(new Callback<AlarmListData>() {
                        @Override
                        public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {

                            // A null body counts as a failed check, and the user can tap join
                            // again.
                            if (response.body() == null) {
                                OncreateSimpleDialog("가입자 인증센터", "인증번호가 확인에 실패하였습니다.");
                                return;
                            }
                            String result = response.body().getResult();
                            if (result.equals("success")) {
                                // After a correct code, the phone, send button and code field are
                                // locked and the countdown stops, so the timer cannot unlock the
                                // fields again partway through the join.
                                user_phone.setEnabled(false);
                                send_certify.setEnabled(false);
                                send_certify.setBackgroundResource(R.drawable.btn_disable);
                                certify_num.setEnabled(false);
                                timerTask.cancel();
                                timer_time.cancel();
                                // Clears the countdown text, which otherwise would keep showing
                                // the last value.
                                timer.setText("");

                                //이름 text
                                str_name = user_name.getText().toString();
                                str_name = str_name.replaceAll(" ", "");

                                // The inputs are read again because the name and foreigner number
                                // fields stay editable after the code is sent; str_phone and
                                // str_gender keep their send-time values.
                                str_local_number1 = local_number1.getText().toString();
                                str_local_number1 = str_local_number1.replaceAll(" ", "");

                                str_local_number2 = local_number2.getText().toString();
                                str_local_number2 = str_local_number2.replaceAll(" ", "");

                                str_foreigner_number = foreigner_number.getText().toString();
                                str_foreigner_number = str_foreigner_number.replaceAll(" ", "");


                                // The member record is submitted only after the code is confirmed,
                                // from inside this callback.
                                user_join();
                            } else if (result.equals("error01")) {
                                // error01 means the code did not match; the countdown keeps
                                // running, so the user can try again until it reaches 0.
                                OncreateSimpleDialog("가입자 인증센터", "인증번호가 틀렸습니다.");
                            } else {
                                OncreateSimpleDialog("가입자 인증센터", "인증번호가 확인에 실패하였습니다.");
                            }
                        }

                        @Override
                        public void onFailure(Call<AlarmListData> call, Throwable t) {
                            // A network failure here is only logged; no dialog is shown and the
                            // fields keep their state.
                            Log.d("d_log", "에러 : " + t.toString());
                        }
                    });
        }
    }



    //회원가입을 완료 했을 때 서버로 가입한 근로자 정보를 전달하고
    //결과값을 받는 메소드
    private void user_join() {
        // Like the other requests, this one is skipped without feedback when RetrofitClient has no
        // instance.
        if (RetrofitClient.getInstance() != null) {
            // Uses the values captured in serial_check and the send handler, plus the token held
            // in UserData, the fixed values "A" and "Y", and the device's ANDROID_ID from
            // Settings.Secure.
            RetrofitClient.getRetrofitAPI().member_join(str_name, str_phone, str_local_number1, str_local_number2, str_foreigner_number,
                            str_user_country_type, str_gender, UserData.user_token, "A", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "Y")
                    .enqueue(new Callback<JoinCompleteData>() {
                        @Override
                        public void onResponse(Call<JoinCompleteData> call, Response<JoinCompleteData> response) {

                            // A null body ends the join with a failure dialog, so the code after
                            // this line can rely on joinCompleteData being present.
                            JoinCompleteData joinCompleteData = response.body();
                            if (joinCompleteData == null) {
                                OncreateSimpleDialog("가입자 인증센터", "회원가입에 실패하였습니다.");
                                return;
                            }
                            String result = joinCompleteData.getResult();
                            String user_idx = joinCompleteData.getUser_idx();

                            Log.d("d_log", "result : " + result);

                            // Only "success" leads to saving account data and leaving the screen;
                            // every error code shows a dialog and leaves the form as it is.
                            if (result.equals("success")) {

                                CompData[] arr_sosok_data;

                                if(joinCompleteData != null) {
                                    arr_sosok_data = joinCompleteData.getSosokData();
                                } else {
                                    arr_sosok_data = new CompData[0];
                                }

                                // Each entry is copied into arr_sosok by its idx and name. An
                                // empty array leaves arr_sosok empty.
                                for(int i=0; i<arr_sosok_data.length; i++) {
                                    String comp_idx = arr_sosok_data[i].getComp_idx();
                                    String comp_name = arr_sosok_data[i].getComp_name();

                                    arr_sosok.add(new CompData(comp_idx, comp_name));
                                }


                                //account 데이터 리스트를 파싱해서 arrayList에 담는다.
                                UserData.arr_account.clear();

                                AccountDataList[] accountData;

                                if(joinCompleteData != null) {
                                    accountData = joinCompleteData.getAccountDataLists();
                                } else {
                                    accountData = new AccountDataList[0];
                                }

                                // The shared account list was cleared just before, so it holds
                                // only the accounts from this reply and no entries from an earlier
                                // session.
                                for(int i=0; i<accountData.length; i++) {
                                    String account_idx = accountData[i].getAccount_idx();
                                    String comp_sido_gugun = accountData[i].getComp_sido_gugun();
                                    String comp_name = accountData[i].getComp_name();

                                    UserData.arr_account.add(new AccountDataList(account_idx, comp_sido_gugun, comp_name));
                                }

                                //처음에 select를 0번 인덱스의 account idx로 셋팅
                                if(UserData.arr_account.size() > 0) {
                                    // The first account from the reply becomes the selected one;
                                    // with no accounts, select_account_idx keeps its earlier
                                    // value.
                                    UserData.select_account_idx = UserData.arr_account.get(0).getAccount_idx();
                                }


                                //서버에서 선택한 분야 가져오기
                                BunyaData[] worker_bunya_data;
                                if(joinCompleteData != null) {
                                    worker_bunya_data = joinCompleteData.getWorker_bunya_list();
                                } else {
                                    worker_bunya_data = new BunyaData[0];
                                }


                                // Each returned bunya name marks at most one entry in
                                // UserData.bunyaData, the first with an equal name, as checked
                                // "Y". Names with no match are ignored, and entries already
                                // checked are never cleared here.
                                for(int i=0; i<worker_bunya_data.length; i++) {
                                    String bunya_name =worker_bunya_data[i].getBunya_name();
                                    for(int j=0; j<UserData.bunyaData.size(); j++) {
                                        if(UserData.bunyaData.get(j).getBunya_name().equals(bunya_name)) {
                                            UserData.bunyaData.get(j).setCheck("Y");
                                            break;
                                        }
                                    }
                                }

                                //user_idx 저장해둔다.
                                UserData.user_idx = user_idx;
                                // user_idx is kept both in memory and in the app's private
                                // preferences, so it can still be read in a later launch.
                                savePreferences("user_idx", UserData.user_idx);

                                // This is read directly from the reply, after the null check at
                                // the top of the callback.
                                UserData.alarm_count = joinCompleteData.getAlarm_count();

                                //소속 값과 관계없이 main 화면으로 이동
                                if(arr_sosok.size() == 0) {
                                    // Both branches do the same thing: open MainActivity, then
                                    // close the terms screen and this one, so the user cannot go
                                    // back into sign-up.
                                    Intent intent = new Intent(WorkerJoinActivity.this, MainActivity.class);
                                    startActivity(intent);

                                    // This relies on the terms screen having set its static
                                    // activity field before this screen was started.
                                    WorkerJoinTermsActivity.activity.finish();
                                    finish();

                                }

                                else {
                                    Intent intent = new Intent(WorkerJoinActivity.this, MainActivity.class);
                                    startActivity(intent);

                                    WorkerJoinTermsActivity.activity.finish();
                                    finish();
                                }

                            }  else if (result.equals("error97")) {
                                // Each error97 and error98 message is about the resident number,
                                // and the reply gives no other detail.
                                OncreateSimpleDialog("가입자 인증센터", "잘못된 주민등록번호입니다.");
                            }  else if(result.equals("error98")) {
                                OncreateSimpleDialog("가입자 인증센터", "주민등록번호가 일치하지 않습니다.");
                            } else if(result.equals("error99")) {
                                // error99 and any unknown result show the same general join-failed
                                // message.
                                OncreateSimpleDialog("가입자 인증센터", "회원가입에 실패하였습니다.");
                            } else {
                                OncreateSimpleDialog("가입자 인증센터", "회원가입에 실패하였습니다.");
                            }

                        }

                        @Override
                        public void onFailure(Call<JoinCompleteData> call, Throwable t) {
                            // As in serial_check, a network failure is only logged and no dialog
                            // is shown.
                            Log.d("d_log", "에러 : " + t.toString());
                        }
                    });//retrofit end
        } //if end
    }


    @Override
    protected void onDestroy() {
        // Stopping the Timer keeps its thread from posting view updates after the activity is
        // gone.
        if (timer_time != null) {
            timer_time.cancel();
        }
        super.onDestroy();
    }

    //심플 다이얼로그 - 확인 버튼만 있는 것
    private void OncreateSimpleDialog(String title_text, String content_text) {

        // The custom simple_dialog layout is inflated without a parent and set as the dialog's
        // content. The title and message are the only texts that change.
        final AlertDialog dialog = new AlertDialog.Builder(WorkerJoinActivity.this).create();
        View view = this.getLayoutInflater().inflate(R.layout.simple_dialog, null);

        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        Button confirm_button = view.findViewById(R.id.confirm_button);

        title.setText(title_text);
        content.setText(content_text);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Back presses and taps outside cannot close the dialog, so the confirm button is the only
        // way to dismiss it.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();


    } //OncreateSimpleDialog 끝



    //가입 완료 다이얼로그 - 확인 버튼만 있는 것
    private void OncreateCompleteDialog(String title_text, String content_text) {

        final AlertDialog dialog = new AlertDialog.Builder(WorkerJoinActivity.this).create();
        View view = this.getLayoutInflater().inflate(R.layout.simple_dialog, null);

        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        Button confirm_button = view.findViewById(R.id.confirm_button);

        title.setText(title_text);
        content.setText(content_text);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(arr_sosok.size() == 0) {
                    //바로 메인에 업체 리스트가 0개인 상태로 들어감
                    Intent intent = new Intent(WorkerJoinActivity.this, MainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();

                } else {
                    //소속 값이 있다면 소속 선택창으로 넘어감
                    Intent intent = new Intent(WorkerJoinActivity.this, SelectSosokActivity.class);
                    intent.putExtra("arr_sosok", arr_sosok);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();


    } //OncreateCompleteDialog 끝

    //sharedPreference에 data 저장
    private void savePreferences(String key, String value) {
        // Values go into the private preferences file also used by other screens of the app, so
        // the keys must match the ones they read.
        SharedPreferences pref = getSharedPreferences("ilteoro", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value);
        // commit writes synchronously before returning, so the stored user_idx is saved before the
        // screen switches right after.
        editor.commit();
    }





    //==============================================================================================
    //리소스 id 값을 가져오는 메소드
    private void onCreateResource() {
        //앱바
        appbar = findViewById(R.id.appbar);

        //뒤로가기 버튼
        back_button = findViewById(R.id.back_button);

        //남자 라디오
        radio_male = findViewById(R.id.radio_male);

        //여자 라디오
        radio_female = findViewById(R.id.radio_female);

        //남자 텍스트
        text_male = findViewById(R.id.text_male);

        //여자 텍스트
        text_female = findViewById(R.id.text_female);

        //인증처리 타이머
        timer = findViewById(R.id.timer);

        //유저 이름
        user_name = findViewById(R.id.user_name);
        //유저 외국인 번호
        foreigner_number = findViewById(R.id.foreigner_number);
        //주민등록번호 1번
        local_number1 = findViewById(R.id.local_number1);
        //주민등록번호 2번
        local_number2 = findViewById(R.id.local_number2);
        //유저 폰번호 입력
        user_phone = findViewById(R.id.user_phone);
        //외국인등록번호 layout
        foreigner_number_layout = findViewById(R.id.foreigner_number_layout);
        //주민등록번호 layout
        local_number_layout = findViewById(R.id.local_number_layout);

        //뒤로 가기 버튼
        back_button = findViewById(R.id.back_button);

        //인증번호 전송 버튼
        send_certify = findViewById(R.id.send_certify);
        //인증번호 입력
        certify_num = findViewById(R.id.certify_num);

        //회원가입 버튼
        join_button = findViewById(R.id.join_button);


        //생년월일 layout
        birth_layout = findViewById(R.id.birth_layout);
        //성별 라디오 그룹
        gender_layout = findViewById(R.id.gender_layout);

        //이름 레이아웃
        name_layout = findViewById(R.id.name_layout);
        //이름 text
        text_name = findViewById(R.id.text_name);

        //태어난 년도
        birth_year = findViewById(R.id.birth_year);
        //태어난 월
        birth_month = findViewById(R.id.birth_month);
        //태어난 일
        birth_day = findViewById(R.id.birth_day);

        //주민등록번호 text
        text_local_number = findViewById(R.id.text_local_number);

        //휴대폰 레이아웃
        phone_layout = findViewById(R.id.phone_layout);
        //휴대폰번호 text
        text_user_phone = findViewById(R.id.text_user_phone);

        //인증번호 layout
        certify_layout = findViewById(R.id.certify_layout);
        //인증번호 text
        text_certify = findViewById(R.id.text_certify);

        //외국인등록번호 text
        text_foreigner_number = findViewById(R.id.text_foreigner_number);

        //생년월일 text
        text_birth = findViewById(R.id.text_birth);

    }
}//Activity 끝
