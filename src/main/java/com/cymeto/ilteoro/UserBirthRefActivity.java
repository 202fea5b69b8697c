/*
 * Lets the user confirm or edit a birth date and gender, then sends them to the server and returns
 * them to the calling screen. onCreate reads the country type, ID number and birth string from the
 * intent. For type "1" it fills the local-number fields and shows the birth and gender derived
 * from them, locked. For other types it shows the foreigner-number field with editable birth
 * inputs. The next button validates the input, derives an eight-character birth string and a
 * gender code, and passes them to update_user_birth. Only a success reply sets the result and
 * closes the screen.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBirthRefActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;

    LinearLayout local_number_layout, foreigner_number_layout;
    RadioButton radio_male, radio_female;
    EditText local_number1, local_number2, foreigner_number;
    EditText birth_year, birth_month, birth_day;
    private Button next_button;

    /**
     * Overwritten in onCreate from the intent extras of the same names. Country type "1" selects
     * the local layout, and any other value selects the foreigner layout; the next button
     * validates only for "1" or "2".
     */
    private String str_user_country_type = "";
    private String str_user_id_num = "";
    private String str_user_birth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_birth_ref);

        onCreateResource();

        Intent intent = getIntent();
        str_user_country_type = intent.getStringExtra("str_user_country_type");
        str_user_id_num = intent.getStringExtra("str_user_id_num");
        str_user_birth = intent.getStringExtra("str_user_birth");

        StateListAnimator stateListAnim = new StateListAnimator();
        // One state with an empty state set matches every view state, so the app bar's elevation
        // is always animated to 0 and it draws no shadow.
        stateListAnim.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnim);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 거주국가 타입에 따라 변경(내국인/외국인)
        if (str_user_country_type.equals("1")) {
            local_number_layout.setVisibility(View.VISIBLE);
            foreigner_number_layout.setVisibility(View.GONE);

            // For this type, birth and gender are derived from the ID number, so these inputs are
            // made non-focusable while still showing the values set below.
            birth_year.setFocusable(false);
            birth_month.setFocusable(false);
            birth_day.setFocusable(false);
            radio_male.setFocusable(false);
            radio_female.setFocusable(false);

            String str_local_number1 = "";
            String str_local_number2 = "";
            // The stored number may be "front-back" or one run of characters; in the latter case
            // the first six form the front part, e.g. "9001011234567" gives "900101" and
            // "1234567".
            if (str_user_id_num.contains("-")) {
                str_local_number1 = str_user_id_num.split("-")[0];
                str_local_number2 = str_user_id_num.split("-")[1];
            } else {
                str_local_number1 = str_user_id_num.substring(0, 6);
                str_local_number2 = str_user_id_num.substring(6);
            }

            local_number1.setText(str_local_number1);
            local_number2.setText(str_local_number2);

            // The stored birth is read as yyyyMMdd, so "19900101" fills "1990", "01" and "01".
            if (!str_user_birth.equals("")) {
                String year = str_user_birth.substring(0, 4);
                String month = str_user_birth.substring(4, 6);
                String day = str_user_birth.substring(6, 8);

                birth_year.setText(year);
                birth_month.setText(month);
                birth_day.setText(day);
            }

            // The first digit of the back part picks the radio button: 1 or 3 checks male, and any
            // other digit checks female.
            if (!str_local_number2.equals("")) {
                String gender = str_local_number2.substring(0, 1);
                if (gender.equals("1") || gender.equals("3")) {
                    radio_male.setChecked(true);
                } else {
                    radio_female.setChecked(true);
                }
            }
        } else {
            local_number_layout.setVisibility(View.GONE);
            foreigner_number_layout.setVisibility(View.VISIBLE);

            // For the foreigner layout the birth date and gender come only from these inputs, so
            // they must accept focus.
            birth_year.setFocusable(true);
            birth_month.setFocusable(true);
            birth_day.setFocusable(true);
            radio_male.setFocusable(true);
            radio_female.setFocusable(true);
        }


        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped from every number field before the checks and before the
                // values sent to the server are built.
                String temp_local_number1 = local_number1.getText().toString().replaceAll(" ", "");
                String temp_local_number2 = local_number2.getText().toString().replaceAll(" ", "");
                String temp_foreigner_number = foreigner_number.getText().toString().replaceAll(" ", "");

                boolean validation = false;
                // A country type other than "1" or "2" leaves validation false, so nothing is sent
                // and no message is shown.
                if (str_user_country_type.equals("1")) {
                    // The joined "front-back" string must contain two year digits, a month from 01
                    // to 12, a day from 01 to 31, a hyphen, a first back digit from 1 to 4, then
                    // six digits. The leading and trailing (.*) let extra characters pass, so the
                    // length checks below are what reject short parts.
                    String pattern = "^(.*)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|[3][01])\\-[1-4][0-9]{6}(.*)$";
                    boolean value = Pattern.matches(pattern, temp_local_number1 + "-" + temp_local_number2);
                    // The checks run in this order so that the first failing field gets the
                    // message and the focus: empty front, empty back, front under 6, back under 7,
                    // then the pattern.
                    if (temp_local_number1.equals("")) {
                        OncreateSimpleDialog("생년월일 수정", "주민등록번호를 입력해주세요.");
                        local_number1.requestFocus();
                    } else if (temp_local_number2.equals("")) {
                        OncreateSimpleDialog("생년월일 수정", "주민등록번호를 입력해주세요.");
                        local_number2.requestFocus();
                    } else if (temp_local_number1.length() < 6) {
                        OncreateSimpleDialog("생년월일 수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number1.requestFocus();
                    } else if (temp_local_number2.length() < 7) {
                        OncreateSimpleDialog("생년월일 수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number2.requestFocus();
                    } else if (!value) {
                        OncreateSimpleDialog("생년월일 수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number1.requestFocus();
                    } else {
                        validation = true;
                    }
                } else if (str_user_country_type.equals("2")) {
                    // A foreigner number only has to be non-empty, and the birth fields are not
                    // checked at all before sending.
                    if (!temp_foreigner_number.equals("")) {
                        validation = true;
                    } else {
                        OncreateSimpleDialog("생년월일 수정", "외국인등록번호를 입력해주세요.");
                        foreigner_number.requestFocus();
                    }
                }

                if (validation) {
                    // These defaults serve the local type; the foreigner branch replaces all three
                    // values with the number and the typed birth and gender.
                    String id_num_complete = temp_local_number1 + "-" + temp_local_number2;
                    String birth = "";
                    String gender = "1";
                    if (!str_user_country_type.equals("1")) {
                        id_num_complete = temp_foreigner_number;
                        birth = birth_year.getText().toString().replaceAll(" ", "")
                                + birth_month.getText().toString().replaceAll(" ", "")
                                + birth_day.getText().toString().replaceAll(" ", "");
                        gender = radio_male.isChecked() ? "1" : "2";
                    } else if (temp_local_number2.substring(0, 1).equals("1") || temp_local_number2.substring(0, 1).equals("3")) {
                        gender = "1";
                        if (temp_local_number2.substring(0, 1).equals("1")) {
                            birth = "19" + temp_local_number1;
                        } else {
                            birth = "20" + temp_local_number1;
                        }
                    } else {
                        if (temp_local_number2.substring(0, 1).equals("2")) {
                            birth = "19" + temp_local_number1;
                        } else {
                            birth = "20" + temp_local_number1;
                        }
                        gender = "2";
                    }

                    update_user_birth(id_num_complete, birth, gender);
                }
            }
        });
    }

    // 사용자 생년월일 수정
    private void update_user_birth(String id_num, String str_birth, String str_gender){
        // Sends the global UserData.user_idx together with the ID number, birth and gender, and
        // handles the reply asynchronously in the callback below.
        if (RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().update_user_birth(UserData.user_idx, id_num, str_birth, str_gender).enqueue(new Callback<CompApplyInfoData>() {
                @Override
                public void onResponse(Call<CompApplyInfoData> call, Response<CompApplyInfoData> response) {
                    // Only a "success" result with a birth of at least 8 characters closes the screen with
                    // RESULT_OK. Any other result leaves it open with no message shown.
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        if (str_birth.length() >= 8) {
                            // The birth is cut at offsets 4 and 6 as yyyyMMdd into the year, month
                            // and day extras, next to the full values.
                            String year = str_birth.substring(0, 4);
                            String month = str_birth.substring(4, 6);
                            String day = str_birth.substring(6, 8);

                            // This intent only carries the result for setResult and is never
                            // started, so its target class just labels it.
                            Intent intent = new Intent(UserBirthRefActivity.this, ApplyInterviewActivity.class);
                            intent.putExtra("year", year);
                            intent.putExtra("month", month);
                            intent.putExtra("day", day);
                            intent.putExtra("id_num", id_num);
                            intent.putExtra("str_birth", str_birth);
                            intent.putExtra("str_gender", str_gender);

                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CompApplyInfoData> call, Throwable t) {
                    // A network failure is only logged; the user sees no message and the screen
                    // stays open for another try.
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    // OncreateSimple 다이얼로그
    private void OncreateSimpleDialog(String str_title, String str_content){
        // Builds a dialog that cannot be cancelled from the simple_dialog layout with the given
        // title and text. Its confirm button only dismisses it, leaving the focus the caller
        // requested.
        final AlertDialog Dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.simple_dialog, null);

        // 다이얼로그 내 객체 선언 및 참조
        TextView title = (TextView) dialog_layout.findViewById(R.id.title);
        TextView content = (TextView)dialog_layout.findViewById(R.id.content);
        Button confirm_button = (Button)dialog_layout.findViewById(R.id.confirm_button);

        // 다이얼로그 내 문구 변경
        title.setText(str_title);
        content.setText(str_content);

        // 확인 버튼 클릭 리스너 설정
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        // 다이얼로그가 바깥 터치시 사라지지 않도록 설정
        Dialog.setCancelable(false);
        Dialog.setView(dialog_layout);
        Dialog.show();
    }

    /**
     * Called right after setContentView and before any listener or visibility change, all of which
     * depend on these references.
     */
    private void onCreateResource() {
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);

        local_number_layout = findViewById(R.id.local_number_layout);
        foreigner_number_layout = findViewById(R.id.foreigner_number_layout);

        radio_male = findViewById(R.id.radio_male);
        radio_female = findViewById(R.id.radio_female);

        local_number1 = findViewById(R.id.local_number1);
        local_number2 = findViewById(R.id.local_number2);
        foreigner_number = findViewById(R.id.foreigner_number);

        birth_year = findViewById(R.id.birth_year);
        birth_month = findViewById(R.id.birth_month);
        birth_day = findViewById(R.id.birth_day);

        next_button = findViewById(R.id.next_button);
    }
}
