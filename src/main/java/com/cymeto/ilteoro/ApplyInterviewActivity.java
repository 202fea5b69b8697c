/*
 * Runs the screen where a logged-in user asks a company (comp_idx, from the launching intent) for
 * an interview. comp_apply_info loads the company name and the user's saved name, birth data,
 * phone, job-field choices and name-card image, and fills the form with them. Child screens for
 * birth data, phone, job fields and name-card picking send their results back through launchers
 * registered in onCreate, and those results update the shared str_* fields, arr_bunya and
 * arr_usercard. The apply button checks the name and consent, then comp_apply sends everything as
 * one multipart request and opens the completion screen on success.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;
import com.library.flowlayout.FlowLayoutManager;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyInterviewActivity extends AppCompatActivity
{
    private AppBarLayout appbar;

    private Button back_button;
    private TextView comp_name;
    private EditText user_name;
    private EditText user_birth;
    private EditText user_phone;
    private LinearLayout birth_layout;
    private LinearLayout phone_layout;
    private TextView bunya_ref_button;
    private RecyclerView bunya_list;
    private Button apply_button;
    private CheckBox check;
    private LinearLayout name_layout;
    private ImageView user_namecard;
    private LinearLayout id_layout;
    private LinearLayout no_namecard_layout;
    private EditText apply_content;
    private TextView view_terms;

    /**
     * Built once in onCreate over arr_bunya; later reloads clear and refill that same list and
     * then notify this adapter.
     */
    private ApplyBunyaAdapter bunya_adapter;
    /**
     * Backing list of job-field chips; its contents are replaced on every successful info load.
     */
    private ArrayList<HighBunyaCheckData> arr_bunya = new ArrayList<HighBunyaCheckData>();
    /**
     * Company key, sent with both the info request and the apply request.
     */
    private String comp_idx = "";
    private String  str_comp_name = "";
    private String  str_user_name = "";
    /**
     * The country type, ID number and birth fields start empty, are overwritten by the server
     * load, and the ID number and birth fields are also overwritten by the birth screen's result;
     * all three are handed back to that screen on its next launch.
     */
    private String str_user_country_type = "";
    private String str_user_id_num = "";
    private String str_user_birth = "";
    private String str_user_gender = "";
    private String str_user_phone = "";
    private String str_apply_content = "";
    private String str_comp_ceo = "";

    int count = 180;

    String certify_state = "N";
    /**
     * Filled from the adapter only when the apply button passes validation, just before comp_apply
     * reads it.
     */
    String select_bunya_idx = "";

    Timer timer_time;
    TimerTask timerTask;

    /**
     * Images chosen in the name-card picker; comp_apply uploads every entry, and the preview shows
     * only the first.
     */
    ArrayList<ImageItem> arr_usercard = new ArrayList<ImageItem>();

    private String is_success = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_interview);

        Intent intent_station = getIntent();
        // Read before any request is made, because both server calls send this key.
        comp_idx = intent_station.getStringExtra("comp_idx");

        // Views must be bound first: the appbar animator, adapter setup and listeners below all
        // dereference these fields.
        onCreateResource();

        //핸드폰 번호 받는 구역
        ActivityResultLauncher<Intent> phone_startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>()
                {
                    @Override
                    public void onActivityResult(ActivityResult result)
                    {
                        // Only RESULT_OK is applied; a cancelled phone screen leaves the current
                        // number untouched.
                        if (result.getResultCode() == RESULT_OK)
                        {
                            String user_phone_ref = result.getData().getStringExtra("user_phone");

                            // Kept in both the field and the text box so the shown number and the
                            // stored value stay the same.
                            str_user_phone = user_phone_ref;
                            user_phone.setText(str_user_phone);
                        }
                    }
                });

        //생년월일 받는 구역
        ActivityResultLauncher<Intent> birth_startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>()
                {
                    @Override
                    public void onActivityResult(ActivityResult result)
                    {
                        // A cancelled birth screen keeps the previous text and values.
                        if (result.getResultCode() == RESULT_OK)
                        {
                            String year = result.getData().getStringExtra("year");
                            String month = result.getData().getStringExtra("month");
                            String day = result.getData().getStringExtra("day");
                            String id_num = result.getData().getStringExtra("id_num");
                            String str_birth = result.getData().getStringExtra("str_birth");
                            String str_gender = result.getData().getStringExtra("str_gender");

                            String gender = "";

                            // Only codes "1" and "2" get a suffix here; any other code shows the
                            // date alone. Example: year "1990", month "05", day "12", gender "2"
                            // gives "1990 / 05 / 12 (여)".
                            if(str_gender.equals("1"))
                            {
                                gender = " (남)";
                            }
                            else if(str_gender.equals("2"))
                            {
                                gender = " (여)";
                            }

                            user_birth.setText(year + " / " + month + " / " + day + gender);

                            // Stored so the next launch of the birth screen receives what the user
                            // just confirmed.
                            str_user_id_num = id_num;
                            str_user_birth = str_birth;
                            str_user_gender = str_gender;
                        }
                    }
                });

        //벙야 설정 받는 구역
        ActivityResultLauncher<Intent> bunya_startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>()
                {
                    @Override
                    public void onActivityResult(ActivityResult result)
                    {
                        if (result.getResultCode() == RESULT_OK)
                        {
                            // Reloads everything from the server so the chip list shows the newly
                            // saved checked states; this also resets the name box and the other
                            // fields to the server values, replacing anything typed but not sent.
                            comp_apply_info();
                        }
                    }
                });

        //상태바 영역과 appbar 구역이 하나로 되어있는 것처럼
        StateListAnimator stateListAnimator2 = new StateListAnimator();
        // An empty state set matches every view state, so the app bar keeps zero elevation and
        // never casts a shadow under the status bar.
        stateListAnimator2.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator2);

        //직종선택 부분 리사이클러뷰
        FlowLayoutManager fmanager = new FlowLayoutManager();
        // FlowLayoutManager wraps the job-field chips onto several rows instead of one scrolling
        // line.
        bunya_list.setLayoutManager(fmanager);
        bunya_adapter = new ApplyBunyaAdapter(ApplyInterviewActivity.this,arr_bunya,R.layout.bunya_checkbox,"1");
        bunya_list.setAdapter(bunya_adapter);

        //뒤로가기
        back_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Goes straight to the superclass back handling, which closes this screen.
                ApplyInterviewActivity.super.onBackPressed();
            }
        });

        //생년월일 확인
        birth_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Current ID number, birth value and country type are sent so the birth screen can
                // start from them.
                Intent intent = new Intent(ApplyInterviewActivity.this,UserBirthRefActivity.class);
                intent.putExtra("str_user_country_type",str_user_country_type);
                intent.putExtra("str_user_id_num",str_user_id_num);
                intent.putExtra("str_user_birth",str_user_birth);
                birth_startActivityResult.launch(intent);
            }
        });

        //전화번호 확인
        phone_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(ApplyInterviewActivity.this,PhoneRefActivity.class);
                phone_startActivityResult.launch(intent);
            }
        });

        //벙야 개별 수정
        bunya_ref_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(ApplyInterviewActivity.this,ApplyBunyaSettingActivity.class);
                // The settings screen is keyed by the logged-in user, not by the company.
                intent.putExtra("user_idx",UserData.user_idx);
                bunya_startActivityResult.launch(intent);
            }
        });

        //명함 이미지 가져오는 부분
        ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>()
                        {
                            @Override
                            public void onActivityResult(ActivityResult result)
                            {
                                if (result.getResultCode() == RESULT_OK)
                                {
                                    // Replaces any earlier selection with the whole list returned
                                    // by the picker.
                                    arr_usercard = (ArrayList<ImageItem>) result.getData().getSerializableExtra("namecard");

                                    // An empty list leaves the previous preview (or the no-card
                                    // layout) as it was.
                                    if (arr_usercard.size() > 0)
                                    {
                                        no_namecard_layout.setVisibility(View.GONE);
                                        user_namecard.setVisibility(View.VISIBLE);

                                        // The crop URL is used for the preview here and as a local
                                        // file path when comp_apply uploads the image.
                                        String url = arr_usercard.get(0).getCropUrl();

                                        Glide.with(ApplyInterviewActivity.this)
                                                .load(url)
                                                .into(user_namecard);
                                    }
                                }
                            }
                        });

        //명함이미지 수정
        id_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // API 34 and up also asks for READ_MEDIA_VISUAL_USER_SELECTED, which covers
                // partial photo access.
                if (Build.VERSION.SDK_INT >= 34)
                {
                    // When the check already passes, the picker opens at once with no prompt;
                    // otherwise TedPermission asks first and the listener opens the picker on
                    // grant.
                    if (!TedPermissionUtil.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
                    {
                        PermissionListener permissionlistener = new PermissionListener()
                        {
                            @Override
                            public void onPermissionGranted()
                            {
                                Intent intent = new Intent(ApplyInterviewActivity.this, NameCardPickerActivity2.class);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions)
                            {
                                showPermissionAlwaysDialog(); // 사진 및 동영상 앱 권한 선택하기 위함
                            }
                        };

                        // check() shows the system request and reports back through the listener
                        // above.
                        TedPermission.create().setPermissionListener(permissionlistener)
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                                        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .check();
                    }
                    else
                    {
                        Intent intent = new Intent(ApplyInterviewActivity.this, NameCardPickerActivity2.class);
                        startActivityResult.launch(intent);
                    }
                }
                else if (Build.VERSION.SDK_INT >= 33)
                {
                    // API 33 branch: asks for image access only; a denial shows
                    // showPermissionDialog.
                    if (!TedPermissionUtil.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES))
                    {
                        PermissionListener permissionlistener = new PermissionListener()
                        {
                            @Override
                            public void onPermissionGranted()
                            {
                                Intent intent = new Intent(ApplyInterviewActivity.this,NameCardPickerActivity2.class);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions)
                            {
                                showPermissionDialog();
                            }
                        };

                        TedPermission.create().setPermissionListener(permissionlistener)
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
                                .check();
                    }
                    else
                    {
                        Intent intent = new Intent(ApplyInterviewActivity.this,NameCardPickerActivity2.class);
                        startActivityResult.launch(intent);
                    }
                }
                else
                {
                    // Legacy storage branch: a grant shows a toast before the picker opens; a
                    // denial only shows a toast and offers no route to settings.
                    if(!TedPermissionUtil.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        PermissionListener permissionlistener = new PermissionListener()
                        {
                            @Override
                            public void onPermissionGranted()
                            {
                                Toast.makeText(ApplyInterviewActivity.this, "외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ApplyInterviewActivity.this, NameCardPickerActivity2.class);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions)
                            {
                                Toast.makeText(ApplyInterviewActivity.this, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                            }
                        };

                        TedPermission.create().setPermissionListener(permissionlistener)
                                .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();
                    }
                    else
                    {
                        Intent intent = new Intent(ApplyInterviewActivity.this, NameCardPickerActivity2.class);
                        startActivityResult.launch(intent);
                    }
                }
            }
        });

        //약관 링크
        view_terms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(ApplyInterviewActivity.this,TermsWebViewActivity.class);
                intent.putExtra("view_type","2");
                startActivity(intent);
            }
        });

        //신청하기 버튼
        apply_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Trimmed, so a name made only of spaces counts as empty.
                String user_name_ref = user_name.getText().toString().trim();

                // The name is checked first and consent second, so only one warning dialog appears
                // per tap and nothing is sent until both pass.
                if(user_name_ref.equals(""))
                {
                    OncreateSimpleDialog("면접요청","이름을 입력해주세요.");
                }
                else if(!check.isChecked())
                {
                    OncreateSimpleDialog("면접요청","직업소개소 개인정보제공에 동의해주세요.");
                }
                else
                {
                    // Read at tap time so the request carries the checkbox states the user sees
                    // right now.
                    select_bunya_idx = bunya_adapter.get_bunya_idx();
                    // Sends the name typed in the box, not the str_user_name loaded from the
                    // server.
                    comp_apply(user_name_ref);
                }
            }
        });

        //이름 입력칸 선택
        user_name.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean b)
            {
                // Draws the highlighted border while the name box has focus and restores the plain
                // background when it loses focus.
                if(b)
                {
                    name_layout.setBackgroundResource(R.drawable.main_color_line_button);
                }
                else
                {
                    name_layout.setBackgroundResource(R.drawable.white_background2);
                }
            }
        });

        // Runs last because its callback calls notifyDataSetChanged on bunya_adapter, which is
        // only created above.
        comp_apply_info();
    }

    /**
     * Fetches company and applicant data for comp_idx and the current user, then fills the form. A
     * null body logs the HTTP code and changes nothing. A non-"success" result empties the chip
     * list but leaves the other fields. Success overwrites every str_* field and view and rebuilds
     * the chip list.
     */
    private void comp_apply_info()
    {
        // Without a client instance no request is made and the form stays as it is.
        if(RetrofitClient.getInstance() != null)
        {
            RetrofitAPI service = RetrofitClient.getRetrofitAPI();
            service.comp_apply_info(comp_idx,UserData.user_idx).enqueue(new Callback<CompApplyInfoData>()
            {
                @Override
                public void onResponse(Call<CompApplyInfoData> call, Response<CompApplyInfoData> response)
                {
                    CompApplyInfoData commendData = response.body();
                    if(commendData == null)
                    {
                        Log.d("d_log", "리스트 호출 실패 : " + response.code());
                        return;
                    }
                    String result = commendData.getResult();

                    // Cleared before the result check, so any parsed response, successful or not,
                    // first empties the chips.
                    arr_bunya.clear();
                    bunya_adapter.notifyDataSetChanged();

                    if(result.equals("success"))
                    {
                        str_comp_name = commendData.getComp_name();
                        str_user_name = commendData.getUser_name();
                        str_user_country_type = commendData.getUser_country_type();
                        str_user_id_num = commendData.getUser_id_num();
                        str_user_birth = commendData.getUser_birth();
                        str_user_gender = commendData.getUser_gender();
                        str_user_phone = commendData.getUser_phone();

                        String user_namecard = commendData.getUser_namecard();

                        str_comp_ceo = commendData.getComp_ceo();

                        // A non-empty path is loaded from ServerUrl.domain plus that path, with
                        // btn_disable shown while it loads; an empty path keeps the no-card layout
                        // visible.
                        if(!user_namecard.equals(""))
                        {
                            no_namecard_layout.setVisibility(View.GONE);
                            ApplyInterviewActivity.this.user_namecard.setVisibility(View.VISIBLE);

                            Glide.with(ApplyInterviewActivity.this)
                                    .load(ServerUrl.domain+user_namecard)
                                    .placeholder(R.drawable.btn_disable)
                                    .into(ApplyInterviewActivity.this.user_namecard);
                        }

                        comp_name.setText(str_comp_name);
                        user_name.setText(str_user_name);

                        // A null birth value is turned into "" so the equals check below works and
                        // the birth screen later receives "".
                        if(str_user_birth == null)
                            str_user_birth = "";

                        // Expects at least eight characters in year-month-day order, e.g.
                        // "19900512" splits into "1990", "05", "12".
                        if(!str_user_birth.equals(""))
                        {
                            String year = str_user_birth.substring(0,4);
                            String month = str_user_birth.substring(4,6);
                            String day = str_user_birth.substring(6,8);

                            String gender = "";

                            // Here codes "1" and "3" map to the male suffix and "2" and "4" to the
                            // female suffix; any other code leaves no suffix.
                            if(str_user_gender.equals("1") || str_user_gender.equals("3"))
                            {
                                gender = " (남)";
                            }
                            else if(str_user_gender.equals("2") || str_user_gender.equals("4"))
                            {
                                gender = " (여)";
                            }

                            user_birth.setText(year+" / "+month+" / "+day+gender);
                        }

                        user_phone.setText(str_user_phone);

                        HighBunyaCheckData[] items;
                        if (commendData != null)
                        {
                            items = commendData.getHighBunyaData();
                        }
                        else
                        {
                            items = new HighBunyaCheckData[0];
                        }

                        // Each response item is copied into a new HighBunyaCheckData with the same
                        // index, name and checked flag, so the adapter's list holds its own
                        // objects.
                        for (int i = 0; i < items.length; i++)
                        {
                            String bunya_idx = items[i].getBunya_idx();
                            String bunya_name = items[i].getBunya_name();
                            String checked = items[i].getChecked();

                            arr_bunya.add(new HighBunyaCheckData(bunya_idx,bunya_name,checked));
                        }

                        // Second notify after refilling; the first one, after clear(), drew the
                        // empty list.
                        bunya_adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CompApplyInfoData> call, Throwable t)
                {
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    //기업 면접요청
    private void comp_apply(String user_name)
    {
        // Shown before anything else; each of the two callbacks below closes it.
        ProgressDialog progressDialog = new ProgressDialog(ApplyInterviewActivity.this);
        progressDialog.showDialog();

        if(RetrofitClient.getInstance() != null)
        {
            RetrofitAPI service = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> multipartList = new ArrayList<>();

            // One part per picked image, all under the same "user_namecard[]" key; when nothing
            // was picked in this session the request has no file parts.
            for(int i = 0; i < arr_usercard.size(); i++)
            {
                String path = arr_usercard.get(i).getCropUrl();

                File file = new File(path);

                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

                MultipartBody.Part body = MultipartBody.Part.createFormData("user_namecard[]", file.getName(), requestBody);

                multipartList.add(body);
            }

            // Plain-text fields are keyed by the names the server expects: worker, company, name,
            // memo and selected job fields.
            Map<String,RequestBody> hashMap = new HashMap<>();
            hashMap.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), UserData.user_idx));
            hashMap.put("comp_idx",RequestBody.create(MediaType.parse("text/plain"), comp_idx));
            hashMap.put("user_name",RequestBody.create(MediaType.parse("text/plain"), user_name));

            // Read at submit time and sent exactly as typed, without trimming.
            str_apply_content = apply_content.getText().toString();

            hashMap.put("worker_apply_memo",RequestBody.create(MediaType.parse("text/plain"), str_apply_content));
            hashMap.put("bunya_idx",RequestBody.create(MediaType.parse("text/plain"),select_bunya_idx));

            Call<AlarmListData> call = service.comp_apply(hashMap,multipartList);
            call.enqueue(new Callback<AlarmListData>()
            {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response)
                {
                    // A response without a body logs the HTTP code, closes the progress dialog and
                    // leaves the form open with no message.
                    if(response.body() == null)
                    {
                        Log.d("d_log", "통신실패 :" + response.code());
                        progressDialog.closeDialog();
                        return;
                    }

                    String result = response.body().getResult();

                    progressDialog.closeDialog();

                    // Only "success" moves on; any other result just closes the progress dialog
                    // and shows nothing.
                    if(result.equals("success"))
                    {
                        Intent intent = new Intent(ApplyInterviewActivity.this,ApplyInterviewCompleteActivity.class);
                        intent.putExtra("comp_gubun","");
                        // The company name and CEO come from the last successful info load.
                        intent.putExtra("comp_name",str_comp_name);
                        intent.putExtra("comp_ceo",str_comp_ceo);
                        startActivity(intent);
                        // Closing this screen stops back navigation from returning to the filled
                        // form.
                        finish();
                    }
                }
                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t)
                {
                    Log.d("d_log", "통신실패 :" + t);
                    progressDialog.closeDialog();
                }
            });
        }
    }

    //간단한 다이얼로그--------------------------------------------------------------------------------------------------
    private void OncreateSimpleDialog(String dialog_title,String content)
    {
        // Shared helper for validation messages: fills the custom layout's title and text and
        // closes on its confirm button.
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root because the dialog, not a parent view, hosts the layout.
        View dialogView = inflater.inflate(R.layout.simple_dialog,null);

        TextView title = (TextView)dialogView.findViewById(R.id.title);
        TextView content_text = (TextView)dialogView.findViewById(R.id.content);
        Button confirm_button = (Button)dialogView.findViewById(R.id.confirm_button);

        title.setText(dialog_title);
        content_text.setText(content);

        confirm_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        // Non-cancelable, so the confirm button is the only way to close it.
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    //권한허용-----------------------------------------------------------------------------------------------------------
    private void showPermissionAlwaysDialog()
    {
        // Shown when photo access is denied at API 34 and up; the message asks the user to allow
        // all photos and videos always.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ApplyInterviewActivity.this); // 알림창 객체 생성
        builder.setTitle("사진 및 동영상 앱 권한"); // 타이틀 설정;
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)"); // 내용 설정
        builder.setPositiveButton("설정",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog,int which)
            {
                // The package URI opens this app's own details page in system settings, where the
                // user can change the photo permission.
                Intent settingIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                settingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // setFlags replaces any existing flags with NEW_TASK alone.
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(settingIntent);
            }
        });
        // An empty handler is enough because AlertDialog closes itself when a button is pressed.
        builder.setNegativeButton("취소",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog,int which)
            {

            }
        });
        builder.create().show();
    }

    /**
     * Same settings shortcut as above, shown on a denial at API 33, with a message that asks only
     * for the photo permission to be allowed.
     */
    private void showPermissionDialog()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ApplyInterviewActivity.this); // 알림창 객체 생성
        builder.setTitle("사진 및 동영상 앱 권한"); // 타이틀 설정;
        builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)"); // 내용 설정
        builder.setPositiveButton("설정",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog,int which)
            {
                Intent settingIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                settingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(settingIntent);
            }
        });
        builder.setNegativeButton("취소",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog,int which)
            {

            }
        });
        builder.create().show();
    }

    //리소스
    private void onCreateResource()
    {
        // Binds every view field by id; it has to run after setContentView, or each lookup returns
        // null.
        appbar = (AppBarLayout)findViewById(R.id.appbar);

        back_button = (Button)findViewById(R.id.back_button);
        comp_name = (TextView)findViewById(R.id.comp_name);
        user_name = (EditText)findViewById(R.id.user_name);
        user_birth = (EditText)findViewById(R.id.user_birth);
        user_phone = (EditText)findViewById(R.id.user_phone);
        birth_layout = (LinearLayout)findViewById(R.id.birth_layout);
        phone_layout = (LinearLayout)findViewById(R.id.phone_layout);
        bunya_ref_button = (TextView)findViewById(R.id.bunya_ref_button);
        bunya_list = (RecyclerView)findViewById(R.id.bunya_list);
        apply_button = (Button)findViewById(R.id.apply_button);
        check = (CheckBox)findViewById(R.id.check);
        name_layout = (LinearLayout)findViewById(R.id.name_layout);
        user_namecard = (ImageView)findViewById(R.id.user_namecard);
        id_layout = (LinearLayout)findViewById(R.id.id_layout);
        no_namecard_layout = (LinearLayout)findViewById(R.id.no_namecard_layout);
        apply_content = (EditText)findViewById(R.id.apply_content);
        view_terms = (TextView)findViewById(R.id.view_terms);
    }
}
