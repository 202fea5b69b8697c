/*
 * Shows the site-information web page for one order in a WebView, bridges the page's script calls
 * to native screens and swaps the page's file input for a native image picker plus a server
 * upload. onCreate reads the account and order ids from the intent, binds the views, sets up the
 * WebView and loads site_view.php with those ids and the user's id. onResume reloads the page when
 * the static fresh_flag is set. A file chooser opened by the page leads to a permission check
 * suited to the SDK level, then imagePicker, then upload_image, whose result string goes back to
 * the page's app_image_preview function.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteWebViewActivity extends AppCompatActivity {
    public static final int IMAGE_SELECTOR_REQ = 1;
    private AppBarLayout appbar;
    private Button back_button;
    private WebView webView;
    /**
     * Start empty, but onCreate replaces the account and order ids with intent extras;
     * getStringExtra returns null for a missing extra, and string concatenation then writes "null"
     * into the page URL.
     */
    private String order_idx = "";
    private String account_idx = "";
    private String worker_idx = "";
    private final Handler handler = new Handler();
    String tempText= "";
    ActivityResultLauncher<Intent> startActivityResult;
    /**
     * Static, so it is one value for the whole process rather than per activity; onResume reloads
     * the page while it is true and does not reset it, so each later resume reloads as well.
     */
    public static boolean fresh_flag = false;
    /**
     * Holds the picker's result between the pick callback and upload_image, which reads it and
     * then clears it.
     */
    private ArrayList<ImageItem> picList;
    /**
     * The web page's file-chooser callback, kept only until onShowFileChooser answers it.
     */
    private ValueCallback mFilePathCallback;
    private TextView title;
    MoreBottomSheet bottomSheet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_web_view);

        account_idx = getIntent().getStringExtra("order_account_idx");
        order_idx = getIntent().getStringExtra("order_idx");
        // Must run before the appbar and back button are used just below, or those fields would
        // still be null.
        OncreateResource();

        // A state list animator whose single state has an empty state set matches every state, so
        // the app bar's elevation stays at 0 and it never shows a shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{},ObjectAnimator.ofFloat(appbar,"elevation",0));
        appbar.setStateListAnimator(stateListAnimator);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SiteWebViewActivity.super.onBackPressed();
            }
        });

        title.setText("현장정보");
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the activity in a local so the anonymous chrome client below can use it as the
        // dialog's context.
        SiteWebViewActivity myApp = this;
        WebChromeClient alertClient = new WebChromeClientClass() {
            // Replaces the browser's alert with a dialog that can't be cancelled; result.confirm()
            // runs only when OK is pressed, so the page's script stays paused until then, and
            // returning true tells the WebView the alert was handled here.
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(myApp)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            }
        };

        webView.setWebViewClient(new ServerPageWebViewClient());
        // 웹크롬 함수 불러오기
        webView.setWebChromeClient(alertClient);
        webView.getSettings().setJavaScriptEnabled(true);						// 자바스크립트 허용
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);	// 자바스크립트 새창 띄우기(멀티뷰) 허용
        webView.getSettings().setLoadsImagesAutomatically(true);				// 웹뷰내 이미지 로드
        webView.getSettings().setUseWideViewPort(true);							// 전체 화면을 웹뷰에 맞추기
        webView.getSettings().setSupportZoom(false);									// 확대/축소 비활성화
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);			// 캐쉬 새로 불러오기
        webView.getSettings().setDomStorageEnabled(true);						// 로컬 스토리지 사용
        webView.getSettings().setAllowFileAccess(true);
        // Replaces the whole default user agent, so the server sees only this word and not the
        // usual browser identification.
        webView.getSettings().setUserAgentString("labor");
        // Page scripts reach WebAppInterface as window.app; only its methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new WebAppInterface(), "app");	// 브릿지 인터페이스 설정
        // The ids are concatenated without URL encoding, and worker_idx comes from
        // UserData.user_idx rather than the worker_idx field; for example account "12", order "34"
        // and user "5" give
        // ...site_view.php?order_account_idx=12&order_idx=34&worker_idx=5&agent=app.
        webView.loadUrl(ServerUrl.domain+"/msub/popup/site_view.php?order_account_idx="+account_idx+"&order_idx="+order_idx+"&worker_idx="+UserData.user_idx+"&agent=app");
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(fresh_flag){
            webView.loadUrl(ServerUrl.domain+"/msub/popup/site_view.php?order_account_idx="+account_idx+"&order_idx="+order_idx+"&worker_idx="+UserData.user_idx+"&agent=app");
        }
    }

    /**
     * Shown when a media permission is refused on Android 13 and below; the confirm button opens
     * this app's system settings page, where the permission can be granted by hand.
     */
    private void OncreatePermissionDialog(String message){
        android.app.AlertDialog permission_dialog = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater permission_dialog_Inflater = getLayoutInflater();
        View permission_dialog_View = permission_dialog_Inflater.inflate(R.layout.permission_dialog,null);

        TextView content = permission_dialog_View.findViewById(R.id.content);
        Button confirm_button = permission_dialog_View.findViewById(R.id.confirm_button);
        Button cancel_button = permission_dialog_View.findViewById(R.id.cancel_button);

        content.setText(message);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "package:" URI points the settings screen at this app, and
                // FLAG_ACTIVITY_NEW_TASK opens it as a separate task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                permission_dialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permission_dialog.dismiss();
            }
        });
        permission_dialog.setView(permission_dialog_View);
        permission_dialog.show();
    }

    /**
     * Used on Android 14 and above when the media permissions are refused; it asks the user to set
     * photo access to allow all, and its Settings button opens the same app details page.
     */
    private void showPermissionAlwaysDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Opens a multi-select gallery with a crop step, limited to five still images, with GIFs
     * filtered out and no camera tile; a non-empty result goes straight to upload_image, and a
     * pick failure does nothing.
     */
    private void imagePicker(){
        ImagePicker.withCrop(new RedBookPresenter())
                .setMaxCount(5)
                .showCamera(false)								// 카메라 촬영 여부
                .setColumnCount(4)								// 한 화면의 열 개수
                .mimeTypes(MimeType.ofImage())			// 이미지 타입
                .filterMimeTypes(MimeType.GIF)			// 필터링 할 타입
                .assignGapState(false)                                  // 선택시 얼라인먼트 효과
                .setFirstImageItem(null)
                .setFirstImageItemSize(1,1)
                .setVideoSinglePick(false)
                .setMaxVideoDuration(20 * 60 * 1000)		// 비디오 최대길이 설정 (milisecond)
                .setMinVideoDuration(60 * 1000)			// 비디오 최소길이 설정 (milisecond)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // upload_image reads the selection from this field, so it must be set
                        // before that call.
                        picList = items;
                        if(picList.size() > 0){
                            upload_image();
                        }
                    }
                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                });
    }

    /**
     * Builds one multipart part per picked image, all under the repeated field name "file_image[]"
     * so the server receives them as one array, and reads each image from its cropped file path.
     * Nothing is sent when RetrofitClient.getInstance() returns null.
     */
    private void upload_image(){
        if(RetrofitClient.getInstance() != null) {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            ArrayList<MultipartBody.Part> uris = new ArrayList<>();
            for(int i = 0;i<picList.size();i++) {
                String image_path = picList.get(i).getCropUrl();
                File file = new File(image_path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),file);
                uris.add(MultipartBody.Part.createFormData("file_image[]", file.getName(), requestBody));
            }
            // The parts already hold their File objects, so the list can be emptied before the
            // request is sent.
            picList.clear();
            Call<DocuCompleteData> call = retrofitAPI.temp_upload(uris);
            call.enqueue(new Callback<DocuCompleteData>() {
                @Override
                public void onResponse(Call<DocuCompleteData> call, Response<DocuCompleteData> response) {
                    // Retrofit gives a null body for a non-2xx response or an empty body; the
                    // status code is logged and the page is not told.
                    DocuCompleteData temp_data = response.body();
                    if(temp_data == null){
                        Log.d("d_log", "temp_upload 응답 오류 : " + response.code());
                        return;
                    }
                    String result_string = temp_data.getResult();
                    picList.clear();
                    // Retrofit delivers Android callbacks on the main thread, so the WebView can
                    // be called here; the page's app_image_preview function receives the server's
                    // result string inside a javascript: URL.
                    webView.loadUrl("javascript:app_image_preview('"+result_string+"')");
                    if(result_string.equals("success")){

                    }
                }

                @Override
                public void onFailure(Call<DocuCompleteData> call, Throwable t) {
                    Log.d("d_log", "temp_upload 오류 : " + t.toString());
                }
            });
        }
    }




    private void OncreateResource(){
        appbar = findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView)findViewById(R.id.webview);
        title = findViewById(R.id.title);
    }

    /**
     * 웹 클라이언트
     */
    private class WebChromeClientClass extends WebChromeClient{
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;

            // 받은 콜백은 바로 빈 값으로 종료한다 (선택한 이미지는 업로드 후 app_image_preview로 전달)
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            // mFilePathCallback 안드로이드에서 파일을 받는 객체
            // filePathCallback 웹에서 받은 파일을 안드로이드로 전달해주는 객체
            mFilePathCallback = filePathCallback;
            // On Android 14 and above both READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED
            // are requested, on Android 13 only READ_MEDIA_IMAGES, and below that
            // READ_EXTERNAL_STORAGE. When the check reports them granted, the picker opens at
            // once; otherwise TedPermission asks and opens the picker on grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if(!(TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))){
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker();
                        }
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // On this SDK level a refusal shows the "allow all" explanation
                            // instead of the generic permission dialog used below.
                            showPermissionAlwaysDialog();
                        }
                    };
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .check();
                }else{
                    imagePicker();
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(!(TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES))){
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            OncreatePermissionDialog("파일 및 미디어 앱 권한이 필요합니다.\n(권한 > 파일 및 미디어 권한을 허용해주세요.)");
                        }
                    };
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                            .check();
                }else{
                    imagePicker();
                }
            }else{
                if(!TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            OncreatePermissionDialog("파일 및 미디어 앱 권한이 필요합니다.\n(권한 > 파일 및 미디어 권한을 허용해주세요.)");
                        }
                    };
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                }else{
                    imagePicker();
                }
            }

            // Returning true tells the WebView the chooser is handled here, so it shows no chooser
            // of its own.
            return true;
        }
    }

    /**
     * The page calls these methods by script; WebView runs them on its own background thread, not
     * the UI thread, and each one only starts another activity.
     */
    public class WebAppInterface {							// 자바스크립트에서 안드로이드로 함수 연결
        @JavascriptInterface
        public void place_popup(String lat, String lng, String location_name){
            // The location screen opens only when both coordinates are non-empty; the longitude
            // goes under the key "lon", and the other two extras are fixed values.
            if((!lat.equals(""))&&(!lng.equals(""))){
                Intent place_intent = new Intent(SiteWebViewActivity.this, LocationActivity.class);
                place_intent.putExtra("lat",lat);
                place_intent.putExtra("lon",lng);
                place_intent.putExtra("comp_account_idx","site");
                place_intent.putExtra("comp_all_chchun","N");
                place_intent.putExtra("location_name",location_name);
                startActivity(place_intent);
            }
        }

        @JavascriptInterface
        public void pay_result_popup(String url){
            // The URL from the page is passed on unchanged.
            Intent intent = new Intent(SiteWebViewActivity.this, PayResultWebView.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void memo_ref(String messege_memo_idx, String account_idx){
            Intent message_memo_intent = new Intent(SiteWebViewActivity.this,MemoRefActivity.class);
            message_memo_intent.putExtra("memo_idx",messege_memo_idx);
            message_memo_intent.putExtra("account_idx",account_idx);
            startActivity(message_memo_intent);
        }

        @JavascriptInterface
        public void apply_interview(String comp_idx){
            Intent interview_intent = new Intent(SiteWebViewActivity.this,ApplyInterviewActivity.class);
            interview_intent.putExtra("comp_idx",comp_idx);
            startActivity(interview_intent);
        }
    }

}
