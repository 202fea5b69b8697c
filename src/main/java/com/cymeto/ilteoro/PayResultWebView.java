/*
 * Shows a server page in a WebView and lets that page drive the screen through a JavaScript bridge
 * named app. onCreate reads the url extra, binds views, registers the picker result launcher,
 * configures the WebView and loads ServerUrl.domain plus that path. When the page calls
 * docu_upload, the bridge checks the media permission that fits the running API level, then
 * imagePicker starts WebviewImagePickerActivity; on RESULT_OK its type extra is sent back into the
 * page through fnc_a_result. popup_close and popup_up finish the activity.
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
import android.provider.Settings;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

public class PayResultWebView extends AppCompatActivity {

    /**
     * Relative path taken from the launching intent and prefixed with ServerUrl.domain when
     * loaded.
     */
    private String url = "";
    private WebView webView;
    private Button back_button;
    private TextView title;

    private ValueCallback mFilePathCallback;

    private AppBarLayout appbar;

    /**
     * Must be registered in onCreate, before the activity starts, because the activity result API
     * rejects registration after that point.
     */
    ActivityResultLauncher<Intent> picker_startActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_web_view);

        // If the extra is missing this is null, and the later concatenation loads the domain
        // followed by the text null.
        url = getIntent().getStringExtra("url");

        // Runs before the listeners and settings below, since they dereference the views bound
        // here.
        OncreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state array matches every state, so elevation stays at 0 and the app bar casts
        // no shadow.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the system back action, closing this screen.
                PayResultWebView.super.onBackPressed();
            }
        });

        picker_startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, including a cancelled picker, leaves the page
                        // untouched.
                        if(result.getResultCode() == RESULT_OK){
                            Intent intent = result.getData();
                            String paper_type = intent.getStringExtra("type");
                            // The type text is placed between single quotes as is, so it must not
                            // contain a quote or backslash for the script to parse; e.g. type ID
                            // yields javascript:fnc_a_result('ID').
                            webView.loadUrl("javascript:fnc_a_result('"+paper_type+"')");
                        }
                    }
                });

        webView.getSettings().setJavaScriptEnabled(true);
        // Captured so the dialog gets the activity as its context; inside the anonymous client,
        // this would be the WebChromeClient.
        PayResultWebView myApp = this;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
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
            };
        });

        webView.setWebViewClient(new ServerPageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        // Every load bypasses the HTTP cache and goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Replaces the whole default user agent with this one word rather than appending to it.
        webView.getSettings().setUserAgentString("labor");
        // Exposes WebAppInterface to page scripts as window.app; only its @JavascriptInterface
        // methods are callable, and they run on a WebView background thread, not the main thread.
        webView.addJavascriptInterface(new WebAppInterface(), "app");
        webView.loadUrl(ServerUrl.domain + url);
    }

    /**
     * Sends the three values as extras; the picker's result comes back through the launcher
     * callback registered in onCreate.
     */
    private void imagePicker(String account_idx, String worker_idx, String type) {
        final Intent galleryIntent = new Intent(this, WebviewImagePickerActivity.class);
        galleryIntent.putExtra("account_idx", account_idx);
        galleryIntent.putExtra("worker_idx", worker_idx);
        galleryIntent.putExtra("type", type);
        picker_startActivityResult.launch(galleryIntent);
    }

    /**
     * Builds a dialog from the permission_dialog layout with the given title and text; confirm
     * opens this app's system settings page, and both buttons dismiss the dialog.
     */
    private void OncreatePermissionDialog(String title, String content) {
        final android.app.AlertDialog.Builder permissionDialog = new android.app.AlertDialog.Builder(this);
        final android.app.AlertDialog Dialog = permissionDialog.create();
        LayoutInflater inflater = getLayoutInflater();
        final View Dialogview = inflater.inflate(R.layout.permission_dialog, null);
        Dialog.setView(Dialogview);

        final TextView Dialog_title = (TextView) Dialogview.findViewById(R.id.title);
        final TextView Dialog_content = (TextView) Dialogview.findViewById(R.id.content);
        Button confirm_button = (Button) Dialogview.findViewById(R.id.confirm_button);
        Button cancel_button = (Button) Dialogview.findViewById(R.id.cancel_button);
        Dialog_title.setText(title);
        Dialog_content.setText(content);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Dialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog.dismiss();
            }
        });
        Dialog.show();
    }

    /**
     * Used only after the API 34 request is denied; its positive button opens the same app details
     * screen, and the negative button, like any AlertDialog button, just closes the dialog.
     */
    private void showPermissionAlwaysDialog() {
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

    private void OncreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);
        title = (TextView) findViewById(R.id.title);
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void popup_close(){
            finish();
        }
        @JavascriptInterface
        public void popup_up(String type){
            finish();
        }
        @JavascriptInterface
        public void docu_upload(final String type, final String account_idx, final String worker_idx) {
            // API 34 and up checks READ_MEDIA_IMAGES with READ_MEDIA_VISUAL_USER_SELECTED, API 33
            // checks READ_MEDIA_IMAGES alone, and lower levels check READ_EXTERNAL_STORAGE; e.g.
            // on API 33 with images already granted, the picker opens at once without a prompt.
            if (Build.VERSION.SDK_INT >= 34){
                if (!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)){
                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker(account_idx, worker_idx, type);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // On API 34 and up a denial shows showPermissionAlwaysDialog instead
                            // of the layout-based dialog used on lower levels.
                            showPermissionAlwaysDialog();
                        }
                    };

                    // The request completes later, so the picker opens only from
                    // onPermissionGranted, not right after check returns.
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .check();
                }else{
                    imagePicker(account_idx, worker_idx, type);
                }
            }else if (Build.VERSION.SDK_INT >= 33) {
                if (!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES)){
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker(account_idx, worker_idx, type);
                        }
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            OncreatePermissionDialog("파일 및 미디어 앱 권한", "파일 및 미디어 앱 권한이 필요합니다.\n"
                                    + "(권한 > 파일 및 미디어 권한을 허용해주세요.)");
                        }
                    };
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                            .check();
                } else {
                    imagePicker(account_idx, worker_idx, type);
                }
            } else{
                // Branch for every level below 33.
                if (!TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    PermissionListener permissionlistener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            imagePicker(account_idx, worker_idx, type);
                        }
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            OncreatePermissionDialog("파일 및 미디어 앱 권한", "파일 및 미디어 앱 권한이 필요합니다.\n"
                                    + "(권한 > 파일 및 미디어 권한을 허용해주세요.)");
                        }
                    };
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                }else{
                    imagePicker(account_idx, worker_idx, type);
                }
            }
        }
    }
}
