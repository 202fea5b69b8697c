/*
 * Hosts a web page in a WebView and connects it to native screens. onCreate reads the "url" extra,
 * sets up the WebView and loads the page. The page calls back through the "app" JavaScript object
 * to close the screen, open nested copies of this activity, or start an address search whose
 * result is sent back into the page as a JavaScript call. The static refresh_state flag is shared
 * by every instance, so a page in a nested copy can call refresh() and the screen below it reloads
 * when it next resumes.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NewSignWebviewActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private WebView webView;
    private String url = "";

    /**
     * Static, so all instances of this activity share it. WebAppInterface.refresh() sets it, and
     * whichever instance resumes next reads it and resets it to false.
     */
    public static boolean refresh_state = false;
    private SwipeRefreshLayout refresh_layout;

    private String account_idx = "";
    private String worker_idx = "";

    ActivityResultLauncher<Intent> startActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_webview);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Views must be bound here, before the app bar, back button and WebView are used below.
        OncreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();   // 툴바 그림자 없애기
        // A state list with one empty state set matches every state, so elevation stays at 0 at
        // all times.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {     // 뒤로가기
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Registered during onCreate because the Activity Result API needs launchers registered
        // before the activity reaches STARTED; addr_popup() launches it later.
        startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if(result.getResultCode() == RESULT_OK){
                            String detailaddr = result.getData().getStringExtra("addr1");
                            String postcode = result.getData().getStringExtra("addr2");

                            webView.loadUrl("javascript:fnc_app_addr("+toJsString(detailaddr)+","+toJsString(postcode)+")");
                        }
                    }
                });

        webView.getSettings().setJavaScriptEnabled(true);

        final Context myApp = this;
        /******************************************************************************************/
        /**************************************** 자바스크립트 alert ******************************/
        /******************************************************************************************/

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
            }
        });

        webView.setWebViewClient(new WebViewClientClass());

        /************************************** 웹뷰 설정 *****************************************/

        webView.getSettings().setJavaScriptEnabled(true);                       // 자바스크립트 사용가능
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);   // js가 window.open()을 호출했을 때의 동작 결정
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);             // 일단 무조건 Wide viewport 사용을 위해
        webView.getSettings().setSupportZoom(false);                // 줌 지원 안함
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);      // 캐쉬 사용 안함

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        // Replaces the whole user agent string rather than appending to it, so requests carry
        // exactly "ilteoro".
        webView.getSettings().setUserAgentString("ilteoro");

        // Exposes WebAppInterface to page scripts as window.app; scripts can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(new WebAppInterface(), "app");

        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before reloading means a raised flag causes one reload, and later
        // resumes do not reload again.
        if (refresh_state) {
            refresh_state = false;
            webView.reload();
        }
    }

    // 자바스크립트 문자열 리터럴로 변환
    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    // 리소스 오브젝트 생성
    private void OncreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);
    }

    // 웹뷰 커스텀
    private class WebViewClientClass extends WebViewClient {    //페이지 이동
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, including links the page follows, loads in this same WebView
            // instead of an external browser; returning true marks the load as handled here.
            view.loadUrl(url);
            return true;
        }
    }

    // 자바스크립트
    public class WebAppInterface  {

        @JavascriptInterface
        public void close() {   // 화면 닫기
            finish();
        }
        @JavascriptInterface
        public void refresh() {
            // Only raises the shared flag. The reload happens in onResume of whichever instance
            // resumes next, such as the screen below after this one closes.
            refresh_state = true;
        }
        @JavascriptInterface
        public void refresh_close() {
            // Raises the refresh_flag fields of CompDocuActivity and UserDocuActivity before this
            // screen closes.
            CompDocuActivity.refresh_flag = true;
            UserDocuActivity.refresh_flag = true;
            finish();
        }
        @JavascriptInterface
        public void popup(String url) {   // 새 웹뷰 화면으로 열기
            Intent intent = new Intent(NewSignWebviewActivity.this, NewSignWebviewActivity.class);
            // The url argument is a path appended to ServerUrl.domain, so "/a.php" opens domain +
            // "/a.php" in a new instance of this activity.
            intent.putExtra("url", ServerUrl.domain + url);
            startActivity(intent);
        }
        @JavascriptInterface
        public void addr_popup() {   // 주소 검색
            Intent intent = new Intent(NewSignWebviewActivity.this, SearchAddrActivity.class);
            // The chosen address comes back through the callback registered in onCreate.
            startActivityResult.launch(intent);
        }
    }
}
