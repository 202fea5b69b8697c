/*
 * Lets a signed-in user edit their profile: name, either a resident number or a foreigner number
 * with birth date and gender, an address, and a card image. onCreate binds the views through
 * onCreateResource, attaches the input listeners, registers the image picker launcher and then
 * calls get_myinfo. get_myinfo fills the form from the server and, only at the end, sets
 * data_state to "Y", which lets the auto-advance watchers start moving focus. onResume copies the
 * static tmp_addr and tmp_post into the form whenever they are non-empty. Pressing next validates
 * the form, fills the str_ fields and calls user_update, which sends them as multipart with any
 * picked card images and closes the screen on success.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyinfoRefActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button;
    private RadioButton radio_local, radio_foreiner, radio_male, radio_female;
    private TextView text_local, text_foreiner, text_male, text_female;
    private EditText user_name, foreigner_number, local_number1, local_number2;
    private LinearLayout foreigner_number_layout, local_number_layout;
    private Button next_button;
    /**
     * Public and static, so the value outlives this instance; onResume copies it into the address
     * field and str_addr whenever it is non-empty.
     */
    public static String tmp_addr = ""; // 선택된 주소
    /**
     * Same path as tmp_addr, but it only replaces str_post, which is sent as user_post; no view
     * shows it.
     */
    public static String tmp_post = ""; // 우편번호
    private EditText user_addr, user_addr_detail; // 주소
    private EditText birth_year, birth_month, birth_day; // 생년월일
    private LinearLayout birth_layout, gender_layout;
    private String user_idx = UserData.user_idx;

    /**
     * Values read from the form by the next button and sent by user_update. They are set only at
     * submit time, except that str_post and str_addr can also be set by get_myinfo and onResume.
     */
    private String str_name = "";
    private String str_phone = "";
    private String str_local_number1 = "";
    private String str_local_number2 = "";
    private String str_foreigner_number = "";
    private String str_user_country_type = "";
    private String str_gender = "";
    private String str_post = "";
    private String str_addr = "";
    private String str_detail_addr = "";
    private String str_user_id_num = "";
    private String str_user_birth = "";

    private LinearLayout name_layout;
    private TextView text_name, text_local_number, text_foreigner_number, text_birth;
    /**
     * Stays "N" until get_myinfo has a response body. Because get_myinfo calls setText before
     * switching this to "Y", the loaded text does not make the auto-advance watchers jump focus
     * between fields.
     */
    private String data_state = "N";
    private LinearLayout id_layout,no_namecard_layout;
    private ImageView user_namecard;
    /**
     * Images returned by the card picker. Each one is replaced as a whole when the picker returns,
     * and every item is uploaded as its own part in user_update. The list is empty if nothing was
     * picked on this screen.
     */
    ArrayList<ImageItem> arr_usercard = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreateResource must run right after setContentView and before any listener below,
        // because every listener uses the fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo_ref);
        onCreateResource();

        // A state set of int[0] matches every view state, so the app bar keeps elevation 0 in all
        // states and never draws a raised shadow.
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(animator);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A tap on the label is forwarded with performClick, so the radio gets checked and its own
        // click listener below runs as well.
        text_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_local.performClick();
            }
        });

        // The resident-number path shows the two-part number input and hides birth date and
        // gender, because the next button takes both from the number itself.
        radio_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_number_layout.setVisibility(View.VISIBLE);
                foreigner_number_layout.setVisibility(View.GONE);

                birth_layout.setVisibility(View.GONE);
                gender_layout.setVisibility(View.GONE);
            }
        });

        text_foreiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_foreiner.performClick();
            }
        });

        // The foreigner path shows birth date and gender, because the next button reads both from
        // these inputs rather than from the number.
        radio_foreiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_number_layout.setVisibility(View.GONE);
                foreigner_number_layout.setVisibility(View.VISIBLE);

                birth_layout.setVisibility(View.VISIBLE);
                gender_layout.setVisibility(View.VISIBLE);
            }
        });

        // Forwards label taps to the gender radios. Those radios have no click listener of their
        // own here, so only their checked state changes.
        text_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_male.performClick();
            }
        });

        text_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_female.performClick();
            }
        });

        local_number2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!local_number2.getText().equals("")) {
                        if (String.valueOf(local_number2.getText().charAt(0)).equals("1") || String.valueOf(local_number2.getText().charAt(0)).equals("3")) {
                            radio_male.performClick();
                        } else if (String.valueOf(local_number2.getText().charAt(0)).equals("2") || String.valueOf(local_number2.getText().charAt(0)).equals("4")) {
                            radio_female.performClick();
                        }
                    }
                }
            }
        });

        // Opens the address screen without asking for a result. The chosen address reaches this
        // form through tmp_addr and tmp_post, which onResume reads when this screen comes back to
        // the front.
        user_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyinfoRefActivity.this, RegistAddrActivity.class);
                startActivity(intent);
            }
        });

        // Validates the fields of whichever identity radio is checked and builds the values to
        // send. user_update runs only when go_to_next ends up true. If neither radio is checked
        // and the name is present, nothing happens.
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_name = user_name.getText().toString(); // 이름
                // Only space characters are removed. Tabs or other whitespace stay in the name.
                str_name = str_name.replaceAll(" ", "");

                boolean go_to_next = false;

                str_local_number1 = local_number1.getText().toString(); // 주민번호 앞 6자리
                str_local_number1 = str_local_number1.replaceAll(" ", "");

                str_local_number2 = local_number2.getText().toString(); // 주민번호 뒤 7자리
                str_local_number2 = str_local_number2.replaceAll(" ", "");

                str_foreigner_number = foreigner_number.getText().toString(); // 외국인 주민번호
                str_foreigner_number = str_foreigner_number.replaceAll(" ", "");

                if (str_name.equals("")) {
                    OncreateSimpleDialog("회원가입", "이름을 입력해주세요.");
                } else if (radio_local.isChecked()) {
                    // The matched text is front + "-" + back. The front part needs two year
                    // digits, a month from 01 to 12 and a day from 01 to 31. The back part needs a
                    // first digit from 1 to 4 followed by six digits. Example: "900101-1234567"
                    // matches, but "901301-1234567" fails because 13 is not a valid month. The day
                    // range does not depend on the month, so a front part ending in "0230" still
                    // passes.
                    String pattern_birth = "^(.*)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|[3][01])\\-[1-4][0-9]{6}(.*)$";
                    boolean numberChecked = Pattern.compile(pattern_birth).matcher(str_local_number1 + "-" + str_local_number2).matches();

                    // Checks run in a fixed order: empty fields first, then short lengths, then
                    // the pattern. Only the first failure shows a dialog, and focus moves to the
                    // field that failed.
                    if (str_local_number1.equals("")) {
                        OncreateSimpleDialog("정보수정", "주민등록번호를 입력해주세요.");
                        local_number1.requestFocus();
                    } else if (str_local_number2.equals("")) {
                        OncreateSimpleDialog("정보수정", "주민등록번호를 입력해주세요.");
                        local_number2.requestFocus();
                    } else if (str_local_number1.length() < 6) {
                        OncreateSimpleDialog("정보수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number1.requestFocus();
                    } else if (str_local_number2.length() < 7) {
                        OncreateSimpleDialog("정보수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number2.requestFocus();
                    } else if (!numberChecked) {
                        OncreateSimpleDialog("정보수정", "주민등록번호를 정확히 입력해주세요.");
                        local_number1.requestFocus();
                    } else {
                        str_user_country_type = "1";// 1= 내국인, 2=외국인

                        // The length check above guarantees at least seven characters, so
                        // substring(0, 1) is safe. A first digit of 2 or 4 gives "F", and any
                        // other digit gives "M", e.g. "1234567" gives "M".
                        String gender = local_number2.getText().toString().substring(0, 1);
                        if (gender.equals("2") || gender.equals("4")) {
                            str_gender = "F";
                        } else {
                            str_gender = "M";
                        }
                        // The birth date is left empty for residents because it is already part of
                        // the resident number.
                        str_user_birth = "";
                        // The "front-back" form written here is what get_myinfo splits when the
                        // profile is loaded again.
                        str_user_id_num = str_local_number1 + "-" + str_local_number2; // 주민번호

                        go_to_next = true;
                    }

                } else if (radio_foreiner.isChecked()) {
                    if (str_foreigner_number.equals("")) {
                        OncreateSimpleDialog("정보수정", "외국인등록번호를 입력해주세요.");
                        foreigner_number.requestFocus();
                    } else {
                        str_user_country_type = "2";

                        // If neither gender radio is checked, the value falls back to "M".
                        if (radio_female.isChecked()) {
                            str_gender = "F";
                        } else {
                            str_gender = "M";
                        }

                        String birth_year_str = birth_year.getText().toString();
                        String birth_month_str = birth_month.getText().toString();
                        String birth_day_str = birth_day.getText().toString();
                        // The three parts are joined without separators and are not validated. For
                        // example, year "1990", month "01" and day "05" give "19900105", while
                        // empty fields give a shorter or empty string.
                        str_user_birth = birth_year_str + birth_month_str + birth_day_str;

                        str_user_id_num = str_foreigner_number; // 외국인등록번호
                        go_to_next = true;
                    }
                }

                // Address fields are read only at submit time. str_post is the loaded postcode, or
                // tmp_post once an address is picked (onResume).
                if (go_to_next) {
                    str_addr = user_addr.getText().toString();// 도로명 주소
                    str_detail_addr = user_addr_detail.getText().toString();// 상세 주소

                    user_update();
                }
            }
        });

        // Auto-advance to the back part once exactly six characters are typed. It only works after
        // data_state is "Y", so loaded text does not trigger it.
        local_number1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (local_number1.getText().length() == 6 && data_state.equals("Y")) {
                    local_number2.requestFocus();
                }
            }
        });

        // Moves on to the month field after four year digits, under the same data_state rule as
        // the resident number.
        birth_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (birth_year.getText().length() == 4 && data_state.equals("Y")) {
                    birth_month.requestFocus();
                }
            }
        });

        // Moves on to the day field after two month digits. The day field has no watcher, so focus
        // stays there.
        birth_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (birth_month.getText().length() == 2 && data_state.equals("Y")) {
                    birth_day.requestFocus();
                }
            }
        });

        // Focus highlighting: the row and its label use the highlight drawable and color while the
        // field has focus, and return to the normal ones when it loses focus. The other fields
        // below follow the same pattern.
        user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    name_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_name.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    name_layout.setBackgroundResource(R.drawable.white_background2);
                    text_name.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        local_number1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    local_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_local_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    local_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_local_number.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        // Both parts of the resident number share one row, so either part's focus changes that
        // row's highlight. When this field loses focus, its first digit picks the gender: '1' or
        // '3' clicks male, '2' or '4' clicks female, and any other digit leaves the radios as they
        // are. The length check keeps charAt from running on empty text.
        local_number2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    local_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_local_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    local_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_local_number.setTextColor(Color.parseColor("#8E90A6"));
                    if (local_number2.getText().length() > 0) {
                        char first = local_number2.getText().charAt(0);
                        if (first == '1' || first == '3') {
                            radio_male.performClick();
                        } else if (first == '2' || first == '4') {
                            radio_female.performClick();
                        }
                    }
                }
            }
        });

        foreigner_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    foreigner_number_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_foreigner_number.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    foreigner_number_layout.setBackgroundResource(R.drawable.white_background2);
                    text_foreigner_number.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        // The year, month and day fields all share birth_layout, so moving focus among them turns
        // the same row on and off.
        birth_year.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        birth_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        birth_day.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    birth_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_birth.setTextColor(Color.parseColor("#FB6C3A"));
                } else {
                    birth_layout.setBackgroundResource(R.drawable.white_background2);
                    text_birth.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        // The launcher is registered in onCreate, because registerForActivityResult must be called
        // before the activity is started. Only RESULT_OK is handled. The "namecard" extra replaces
        // arr_usercard, and the crop of the first item is shown in place of the empty placeholder.
        ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            arr_usercard = (ArrayList<ImageItem>) data.getSerializableExtra("namecard");

                            if (arr_usercard.size() > 0) {
                                no_namecard_layout.setVisibility(View.GONE);
                                user_namecard.setVisibility(View.VISIBLE);

                                String imgUrl = arr_usercard.get(0).getCropUrl();
                                Glide.with(MyinfoRefActivity.this).load(imgUrl).into(user_namecard);
                            }
                        }
                    }
                });

        // Permission handling depends on the OS level. API 34 and above requests READ_MEDIA_IMAGES
        // together with READ_MEDIA_VISUAL_USER_SELECTED and shows showPermissionAlwaysDialog on
        // denial. API 33 requests READ_MEDIA_IMAGES and shows showPermissionDialog on denial.
        // Older levels request READ_EXTERNAL_STORAGE and only show a toast. On every path where
        // the permission is already granted or gets granted, the picker opens through
        // startActivityResult.
        id_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 34) {
                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {

                        TedPermission
                                .create()
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                                        startActivityResult.launch(intent);
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> arrayList) {
                                        showPermissionAlwaysDialog();
                                    }
                                })
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .check();
                    } else {
                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                        startActivityResult.launch(intent);
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_MEDIA_IMAGES)) {

                        TedPermission
                                .create()
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                                        startActivityResult.launch(intent);
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> arrayList) {
                                        showPermissionDialog();
                                    }
                                })
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
                                .check();
                    } else {
                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                        startActivityResult.launch(intent);
                    }
                } else {
                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        TedPermission
                                .create()
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        Toast.makeText(MyinfoRefActivity.this, "외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                                        startActivityResult.launch(intent);
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> arrayList) {
                                        Toast.makeText(MyinfoRefActivity.this, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();
                    } else {
                        Intent intent = new Intent(MyinfoRefActivity.this, NameCardPickerActivity.class);
                        startActivityResult.launch(intent);
                    }
                }
            }
        });

        // The profile is loaded last, after every watcher is attached; data_state is what keeps
        // those watchers from reacting to the loaded text.
        get_myinfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty user index means no signed-in user, so the screen is closed.
        if (UserData.user_idx.equals("")) {
            finish();
        }

        // Empty tmp values leave the loaded postcode and address as they are, so only a newly
        // picked address replaces them.
        if (!tmp_post.equals("")) {
            str_post = tmp_post;
        }

        if (!tmp_addr.equals("")) {
            user_addr.setText(tmp_addr);
            str_addr = tmp_addr;
        }
    }

    /**
     * Loads the profile into the form. Nothing happens if RetrofitClient.getInstance() is null. A
     * null response body returns early, which leaves data_state at "N". A network failure is only
     * logged.
     */
    private void get_myinfo() {
        if (RetrofitClient.getInstance() != null) {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.get_myinfo(UserData.user_idx).enqueue(new Callback<JoinData>() {
                @Override
                public void onResponse(Call<JoinData> call, Response<JoinData> response) {
                    JoinData data = response.body();
                    if (data == null) {
                        return;
                    }

                    String user_name = data.getUser_name();
                    String user_gender = data.getUser_gender();
                    String user_id_num = data.getUser_id_num();
                    String user_country_type = data.getUser_country_type();
                    String user_addr = data.getUser_addr();
                    String user_addr_detail = data.getUser_addr_detail();
                    String user_addr_post = data.getUser_addr_post();
                    String user_namecard = data.getUser_namecard();

                    // Expects the "front-back" format written by next_button. A value without "-"
                    // is a foreigner number and fills the foreigner field.
                    if (!user_id_num.equals("")) {
                        // Example: "900101-1234567" splits into "900101" and "1234567", which go
                        // to the two resident fields.
                        String[] user_id_array = user_id_num.split("-");

                        if (user_id_array.length > 1) {
                            local_number1.setText(user_id_array[0]);
                            local_number2.setText(user_id_array[1]);
                        } else {
                            foreigner_number.setText(user_id_num);
                        }
                    }

                    // The local variables above have the same names as the view fields, so the
                    // fields have to be reached through MyinfoRefActivity.this.
                    MyinfoRefActivity.this.user_name.setText(user_name);
                    MyinfoRefActivity.this.user_addr.setText(user_addr);
                    MyinfoRefActivity.this.user_addr_detail.setText(user_addr_detail);
                    // The loaded postcode is only kept in str_post. onResume replaces it if
                    // tmp_post is non-empty.
                    str_post = user_addr_post;

                    // The stored value is a path that gets appended to ServerUrl.domain. The
                    // placeholder drawable shows while Glide loads the image.
                    if(!user_namecard.equals(""))
                    {
                        no_namecard_layout.setVisibility(View.GONE);
                        MyinfoRefActivity.this.user_namecard.setVisibility(View.VISIBLE);

                        Glide.with(MyinfoRefActivity.this).load(ServerUrl.domain + user_namecard)
                                .placeholder(R.drawable.btn_disable).into(MyinfoRefActivity.this.user_namecard);
                    }

                    // This is set only after every setText above has run, so the TextWatchers saw
                    // data_state as "N" while the loaded text was being filled in.
                    data_state = "Y";
                }

                @Override
                public void onFailure(Call<JoinData> call, Throwable t) {
                    Log.d("d_log", "에러 : " + t.toString());
                }
            });
        }
    }

    /**
     * Sends the form as one multipart request. The progress dialog opens first and is closed on
     * each callback path: a null body, any result, and a failure. The screen closes only when the
     * result is "success".
     */
    private void user_update() {
        ProgressDialog progressDialog = new ProgressDialog(MyinfoRefActivity.this);
        progressDialog.showDialog();

        if (RetrofitClient.getInstance() != null) {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> arr_part = new ArrayList<>();
            MultipartBody.Part imgpart;
            // Adds one part per picked image, each under the repeated key "user_namecard[]" with
            // the file's own name, read from the crop path. If nothing was picked on this screen,
            // the request carries no image part.
            for (int i = 0; i < arr_usercard.size(); i++) {
                String usercard = arr_usercard.get(i).getCropUrl();
                File usercard_file = new File(usercard);
                RequestBody acountrequest = RequestBody.create(MediaType.parse("image/*"), usercard_file);
                imgpart = MultipartBody.Part.createFormData("user_namecard[]", usercard_file.getName(), acountrequest);
                arr_part.add(imgpart);
            }

            // Each text field is sent as its own text/plain part, keyed by the name the server
            // reads.
            Map<String, RequestBody> map = new HashMap<>();
            map.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), UserData.user_idx));
            map.put("user_country_type", RequestBody.create(MediaType.parse("text/plain"), "0"));
            map.put("user_name", RequestBody.create(MediaType.parse("text/plain"), str_name));
            map.put("user_id_num", RequestBody.create(MediaType.parse("text/plain"), str_user_id_num));
            map.put("user_gender", RequestBody.create(MediaType.parse("text/plain"), str_gender));
            map.put("user_birth", RequestBody.create(MediaType.parse("text/plain"), str_user_birth));
            map.put("user_post", RequestBody.create(MediaType.parse("text/plain"), str_post));
            map.put("user_addr", RequestBody.create(MediaType.parse("text/plain"), str_addr));
            map.put("user_addr_detail", RequestBody.create(MediaType.parse("text/plain"), str_detail_addr));

            retrofitAPI.user_update(map, arr_part).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, retrofit2.Response<AlarmListData> response) {
                    AlarmListData body = response.body();
                    if (body == null) {
                        progressDialog.closeDialog();
                        return;
                    }
                    String result = body.getResult();

                    progressDialog.closeDialog();

                    // Any result other than "success" closes the progress dialog but leaves the
                    // screen open without a message.
                    if (result.equals("success")) {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    Log.d("d_log", "통신실패 :" + t);
                    Toast.makeText(MyinfoRefActivity.this, "통신에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    progressDialog.closeDialog();
                }
            });
        }
    }

    /**
     * Shows a one-button message using the simple_dialog layout. Only the confirm button closes
     * it. The validation in the next button uses it for every error.
     */
    private void OncreateSimpleDialog(String titleStr, String contentStr) {
        final AlertDialog Dialog = new AlertDialog.Builder(MyinfoRefActivity.this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.simple_dialog, null);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        Button bt1;

        title.setText(titleStr);
        content.setText(contentStr);

        bt1 = (Button) view.findViewById(R.id.confirm_button);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false); // 다이얼로그의 바깥 화면을 눌렀을 때 다이얼로그가 닫히지 않도록
        Dialog.setView(view);

        Dialog.show();
    }

    /**
     * Used after a denial on API 33. "Settings" opens this app's details page in system settings,
     * built from getPackageName(), and "Cancel" just closes the dialog. FLAG_ACTIVITY_NEW_TASK
     * starts the settings screen as a separate task.
     */
    private void showPermissionDialog()
    {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("사진 및 동영상 앱 권한");
            builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");
            builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName())
                    );

                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.create().show();
    }

    /**
     * Same settings shortcut as showPermissionDialog, but with a message asking for full photo
     * access. The API 34 branch uses it, where both media permissions are requested together.
     */
    private void showPermissionAlwaysDialog()
    {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("사진 및 동영상 앱 권한");
            builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");
            builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName())
                    );

                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.create().show();
    }

    /**
     * Binds every view field from the layout. Any listener that runs before this would find null
     * fields.
     */
    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        radio_local = (RadioButton) findViewById(R.id.radio_local);
        radio_foreiner = (RadioButton) findViewById(R.id.radio_foreiner);
        radio_male = (RadioButton) findViewById(R.id.radio_male);
        radio_female = (RadioButton) findViewById(R.id.radio_female);
        text_local = (TextView) findViewById(R.id.text_local);
        text_foreiner = (TextView) findViewById(R.id.text_foreiner);
        text_male = (TextView) findViewById(R.id.text_male);
        text_female = (TextView) findViewById(R.id.text_female);
        user_name = (EditText) findViewById(R.id.user_name);
        foreigner_number = (EditText) findViewById(R.id.foreigner_number);
        local_number1 = (EditText) findViewById(R.id.local_number1);
        local_number2 = (EditText) findViewById(R.id.local_number2);
        foreigner_number_layout = (LinearLayout) findViewById(R.id.foreigner_number_layout);
        local_number_layout = (LinearLayout) findViewById(R.id.local_number_layout);
        back_button = (Button) findViewById(R.id.back_button);
        next_button = (Button) findViewById(R.id.next_button);
        birth_layout = (LinearLayout) findViewById(R.id.birth_layout);
        gender_layout = (LinearLayout) findViewById(R.id.gender_layout);
        user_addr = (EditText) findViewById(R.id.user_addr);
        user_addr_detail = (EditText) findViewById(R.id.user_addr_detail);
        birth_year = (EditText) findViewById(R.id.birth_year);
        birth_month = (EditText) findViewById(R.id.birth_month);
        birth_day = (EditText) findViewById(R.id.birth_day);

        name_layout = (LinearLayout) findViewById(R.id.name_layout);
        text_name = (TextView) findViewById(R.id.text_name);
        text_local_number = (TextView) findViewById(R.id.text_local_number);
        text_foreigner_number = (TextView) findViewById(R.id.text_foreigner_number);
        text_birth = (TextView) findViewById(R.id.text_birth);

        id_layout = (LinearLayout)findViewById(R.id.id_layout);
        no_namecard_layout = (LinearLayout)findViewById(R.id.no_namecard_layout);
        user_namecard = (ImageView)findViewById(R.id.user_namecard);
    }
}
