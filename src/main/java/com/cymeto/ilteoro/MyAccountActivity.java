/*
 * Screen where the user views and edits a deposit account: holder name, bank, account number and
 * an account image. onCreate binds the views, sets up focus styling, the image-picker launch with
 * permission checks that differ by Android version, and submit validation, then fetches the saved
 * account to prefill the form. Images returned by AccountFilePickerActivity are kept in
 * arr_account and previewed. The server fetch and the submit both read and write the str_ fields,
 * and the next button refreshes them from the inputs before update_account sends the text fields
 * plus every picked image as one multipart request.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private LinearLayout no_account_file_layout;
    private ImageView user_account_file;
    private LinearLayout account_name_layout;
    private LinearLayout bank_layout;
    private LinearLayout account_num_layout;
    private TextView text_account_name;
    private TextView text_bank;
    private TextView text_account_num;
    private EditText account_name;
    private EditText bank;
    private EditText account_num;
    private Button next_button;
    private LinearLayout file_layout;

    /**
     * The next four fields hold the account values. get_account_info fills them from the server,
     * and the next button overwrites the name, bank and number from the inputs with spaces removed
     * before update_account sends them.
     */
    private String str_user_account_name = "";
    private String str_user_account_num = "";
    private String str_user_account_bank = "";
    /**
     * Holds the server-relative path of the saved image. get_account_info compares it against ""
     * to decide whether a preview is shown, and update_account never sends it.
     */
    private String str_user_account_file = "";

    /**
     * Images returned by the picker. Each item's crop URL is used as a local file path, loaded by
     * Glide for the preview and opened as a File for upload. It starts empty, so submitting
     * without picking sends no file parts.
     */
    ArrayList<ImageItem> arr_account = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // Must run before anything below, because every listener and the fetch use the view fields
        // it assigns.
        onCreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();
        // A state spec of new int[0] matches every view state, so this animator pins the app bar's
        // elevation at 0 in all states and removes its shadow.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        //뒤로가기버튼 클릭 이벤트
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's own back handling, which by default finishes this screen.
                MyAccountActivity.super.onBackPressed();
            }
        });

        // The same focus styling is wired to all three inputs. The focused field's container gets
        // the outlined background and its label gets the highlight color, and losing focus
        // restores the plain background and grey label.
        account_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    account_name_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_account_name.setTextColor(Color.parseColor("#FB6C3A"));
                }else{
                    account_name_layout.setBackgroundResource(R.drawable.white_background2);
                    text_account_name.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });
        bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    bank_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_bank.setTextColor(Color.parseColor("#FB6C3A"));
                }else{
                    bank_layout.setBackgroundResource(R.drawable.white_background2);
                    text_bank.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });

        account_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    account_num_layout.setBackgroundResource(R.drawable.main_color_line_button);
                    text_account_num.setTextColor(Color.parseColor("#FB6C3A"));
                }else{
                    account_num_layout.setBackgroundResource(R.drawable.white_background2);
                    text_account_num.setTextColor(Color.parseColor("#8E90A6"));
                }
            }
        });


        // registerForActivityResult must be called while the activity is being created, before it
        // is started. Registering here during onCreate lets every branch of the file_layout
        // listener share this single launcher.
        ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {

                            Intent intent = result.getData();

                            // The picker returns its selection as a serialized list under the
                            // "account" key. It replaces arr_account entirely, so a new pick
                            // discards the previous one rather than appending.
                            arr_account = (ArrayList) intent.getSerializableExtra("account");

                            // Only the first picked item is previewed. The placeholder layout is
                            // hidden and the image view shown in its place.
                            if (arr_account.size() > 0) {
                                no_account_file_layout.setVisibility(View.GONE);
                                user_account_file.setVisibility(View.VISIBLE);

                                String cropUrl = arr_account.get(0).getCropUrl();
                                Glide.with(MyAccountActivity.this).load(cropUrl).into(user_account_file);
                            }

                        }
                    }
                });

        file_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses which media permission to ask for by API level, and every path launches
                // the same picker once access is granted. On API 34 and up,
                // READ_MEDIA_VISUAL_USER_SELECTED is requested alongside READ_MEDIA_IMAGES, and a
                // denial shows showPermissionAlwaysDialog. On API 33, only READ_MEDIA_IMAGES is
                // requested and a denial shows showPermissionDialog. Older versions request
                // READ_EXTERNAL_STORAGE and report the outcome with a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // android 14
                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )) {
                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                                startActivityResult.launch(intent);

                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // 권한 요청 실패
                                showPermissionAlwaysDialog();
                            }
                        };

                        // check() shows the system prompt if needed and then calls back into
                        // permissionListener with the outcome, so the picker is launched from
                        // onPermissionGranted rather than here.
                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(
                                        android.Manifest.permission.READ_MEDIA_IMAGES,
                                        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                )
                                .check();
                    } else {

                        Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                        startActivityResult.launch(intent);

                    }

                } else if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {

                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_MEDIA_IMAGES
                    )) {
                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // 권한 요청 실패
                                showPermissionDialog();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(
                                        android.Manifest.permission.READ_MEDIA_IMAGES
                                )
                                .check();
                    } else {

                        Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                        startActivityResult.launch(intent);

                    }

                } else {

                    // Before API 33, a single storage permission covers reading images. Unlike the
                    // newer branches, a denial here only shows a toast and offers no settings
                    // shortcut.
                    if (!TedPermissionUtil.isGranted(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )) {

                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Toast.makeText(MyAccountActivity.this, "외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                                startActivityResult.launch(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                Toast.makeText(MyAccountActivity.this, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();
                    } else {

                        Intent intent = new Intent(MyAccountActivity.this, AccountFilePickerActivity.class);
                        startActivityResult.launch(intent);

                    }
                }

            }
        });


        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All spaces are removed, not just trimmed. For example, an account number typed
                // as "123 456" is sent as "123456", and input made only of spaces becomes "" and
                // fails the checks below.
                str_user_account_name = account_name.getText().toString();
                str_user_account_name = str_user_account_name.replace(" ", "");

                str_user_account_bank = bank.getText().toString();
                str_user_account_bank = str_user_account_bank.replace(" ", "");

                str_user_account_num = account_num.getText().toString();
                str_user_account_num = str_user_account_num.replace(" ", "");

                // The fields are checked in order: name, then bank, then number. Only the first
                // empty one gets a dialog, and update_account runs only when all three are
                // non-empty. The image is not required here.
                if (str_user_account_name.equals("")) {
                    MyAccountActivity.this.OncreateSimpleDialog("입금계좌", "예금주를 입력해주세요.");
                } else if (str_user_account_bank.equals("")) {
                    MyAccountActivity.this.OncreateSimpleDialog("입금계좌", "은행명을 입력해주세요.");
                } else if (str_user_account_num.equals("")) {
                    MyAccountActivity.this.OncreateSimpleDialog("입금계좌", "계좌번호를 입력해주세요.");
                } else {
                    update_account();
                }


            }
        });

        // Runs last, after all listeners are attached. Its result arrives asynchronously and
        // writes into the inputs whenever the response comes back.
        get_account_info();



    }


    /**
     * Shown on API 33 when READ_MEDIA_IMAGES is denied. The positive button opens this app's
     * system settings page so the user can grant the permission there, and the negative button
     * just closes the dialog.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //AlertDialog.Builder 생성
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");
        builder.setPositiveButton("설정",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {                      //사용자가 클릭한 버튼에 따라 사용자 정의기능 구현

                        // The "package:" URI with this app's package name makes the
                        // details-settings action open this app's own page rather than a generic
                        // list. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }
                });
        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Shown on API 34 and up when the picker permissions are denied. It uses the same settings
     * shortcut as showPermissionDialog but asks the user to allow full access to photos and videos
     * instead of a partial selection.
     */
    private void showPermissionAlwaysDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //AlertDialog.Builder 생성
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");
        builder.setPositiveButton("설정",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {                      //사용자가 클릭한 버튼에 따라 사용자 정의기능 구현

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }
                });
        builder.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Builds a one-button message dialog from the simple_dialog layout, filling in the given title
     * and content. It is used for the validation messages.
     */
    private void OncreateSimpleDialog(String title, String content) {

        final android.app.AlertDialog Dialog = new android.app.AlertDialog.Builder(MyAccountActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.simple_dialog, null);

        TextView text_title = (TextView) dialogView.findViewById(R.id.title);
        TextView text_content = (TextView) dialogView.findViewById(R.id.content);

        Button yes_btn = (Button) dialogView.findViewById(R.id.confirm_button);

        text_title.setText(title);
        text_content.setText(content);

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        // Back presses and outside taps cannot close the dialog, so the confirm button is the only
        // way out.
        Dialog.setCancelable(false);

        Dialog.setView(dialogView);
        Dialog.show();

    }


    /**
     * Requests the saved account for UserData.user_idx. Only a non-null body whose result is
     * "success" fills the form; any other outcome leaves the fields as they are, and a network
     * failure is only logged.
     */
    private void get_account_info () {
        if (RetrofitClient.getInstance() != null) {

            RetrofitClient.getRetrofitAPI().get_account_info(UserData.user_idx).enqueue(new Callback<AccountData>() {
                @Override
                public void onResponse(Call<AccountData> call, Response<AccountData> response) {

                    AccountData accountData = response.body();
                    if (accountData != null && accountData.getResult().equals("success")) {
                        str_user_account_name = accountData.getUser_account_name();
                        str_user_account_num = accountData.getUser_account_num();
                        str_user_account_bank = accountData.getUser_account_bank();
                        // The str_ fields are updated here too, so if the user submits without
                        // editing, the next button re-reads the same values from the inputs it
                        // just filled.
                        str_user_account_file = accountData.getUser_account_file();

                        account_name.setText(str_user_account_name);
                        account_num.setText(str_user_account_num);
                        bank.setText(str_user_account_bank);

                        // An empty file path means no image is stored, so the "no file" layout
                        // stays visible. Otherwise the path is appended to ServerUrl.domain to
                        // form the load URL, and btn_disable is shown while the image loads.
                        if (!str_user_account_file.equals("")) {
                            user_account_file.setVisibility(View.VISIBLE);
                            no_account_file_layout.setVisibility(View.GONE);
                            Glide.with(MyAccountActivity.this).load(ServerUrl.domain + str_user_account_file)
                                    .placeholder(R.drawable.btn_disable)
                                    .into(user_account_file);
                        }
                    }

                }

                @Override
                public void onFailure(Call<AccountData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());

                }
            });
        }

    }

    /**
     * Shows a progress dialog, then sends a multipart request made of one file part per picked
     * image and four text parts. The dialog is closed in both the response and the failure
     * callback.
     */
    private void update_account () {
        ProgressDialog progressDialog = new ProgressDialog(MyAccountActivity.this);
        progressDialog.showDialog();

        if (RetrofitClient.getInstance() != null) {

            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            ArrayList<MultipartBody.Part> user_account_files = new ArrayList<>();

            //이미지 추가
            for (int i=0; i<arr_account.size();i++) {
                String account_umgUrl = arr_account.get(i).getCropUrl();
                File file = new File(account_umgUrl);
                // The File-based body reads the file's bytes when the request is written, so the
                // crop path must still exist when the call is sent.
                RequestBody format_image = RequestBody.create(MediaType.parse("image/*"), file);

                user_account_files.add(MultipartBody.Part.createFormData("user_account_file[]", file.getName(), format_image));
            }


            //나머지 데이터들
            Map<String, RequestBody> dataMap = new HashMap<>();
            // The user's id is sent under the key worker_idx. The other three text values come
            // from the str_ fields the next button just set.
            dataMap.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), UserData.user_idx));
            dataMap.put("user_account_name", RequestBody.create(MediaType.parse("text/plain"), str_user_account_name));
            dataMap.put("user_account_num", RequestBody.create(MediaType.parse("text/plain"), str_user_account_num));
            dataMap.put("user_account_bank", RequestBody.create(MediaType.parse("text/plain"), str_user_account_bank));


            // The response is parsed as AlarmListData, and only its result string is used.
            retrofitAPI.update_account(dataMap, user_account_files).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    String result = response.body() != null ? response.body().getResult() : null;
                    progressDialog.closeDialog();

                    // Comparing with "success".equals treats a missing body or a null result as
                    // non-success. In that case the dialog is closed and the screen stays open
                    // with no message shown.
                    if ("success".equals(result)) {

                        MyAccountActivity.this.finish();
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    Log.d("d_log", "통신실패 :" + t);
                    progressDialog.closeDialog();
                }
            });
        }

    }


    /**
     * Binds every view field from activity_my_account. Any id missing from that layout would leave
     * its field null, and the first listener or call that uses it would fail.
     */
    private void onCreateResource() {
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
        no_account_file_layout = findViewById(R.id.no_account_file_layout);
        user_account_file = findViewById(R.id.user_account_file);
        account_name_layout = findViewById(R.id.account_name_layout);
        bank_layout = findViewById(R.id.bank_layout);
        account_num_layout = findViewById(R.id.account_num_layout);
        text_account_name = findViewById(R.id.text_account_name);
        text_bank = findViewById(R.id.text_bank);
        text_account_num = findViewById(R.id.text_account_num);
        account_name = findViewById(R.id.account_name);
        bank = findViewById(R.id.bank);
        account_num = findViewById(R.id.account_num);
        next_button = findViewById(R.id.next_button);
        file_layout = findViewById(R.id.file_layout);
    }
}
