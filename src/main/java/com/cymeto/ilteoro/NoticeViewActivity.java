/*
 * Shows one notice or one inquiry in a WebView. onCreate reads board_idx and type from the intent,
 * sets the title for that type, and sets up the WebView with native alert dialogs and in-app
 * navigation. It then loads the server page that matches the type, and the page can close the
 * screen through the "app" JavaScript object.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public class NoticeViewActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private TextView title;
    private Button back_button;
    private WebView webView;

    private String board_idx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_view);

        Intent intent = getIntent();
        board_idx = intent.getStringExtra("board_idx");
        String type = intent.getStringExtra("type");
        OncreateResource();

        // The type extra is required. Any value other than "notice" or "inquiry" keeps the
        // layout's own title and loads no page.
        if(type.equals("notice")){
            title.setText("공지사항");
        } else if(type.equals("inquiry")) {
            title.setText("1:1문의");
        }

        StateListAnimator stateListAnimator = new StateListAnimator();   // 툴바 그림자 없애기
        // An empty state set matches every state, so the app bar never shows elevation.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {     // 뒤로가기
            @Override
            public void onClick(View v) {
                onBackPressed();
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

        // Replaces the entire user agent with "labor", unlike the "ilteoro" string used by
        // NewSignWebviewActivity.
        webView.getSettings().setUserAgentString("labor");

        webView.addJavascriptInterface(new WebAppInterface(), "app");

        if(type.equals("notice")){
            // board_idx is appended as it is to the query string, so "15" loads domain +
            // "/msub/notice_view.php?board_idx=15".
            webView.loadUrl(ServerUrl.domain + "/msub/notice_view.php?board_idx="+board_idx);
        } else if(type.equals("inquiry")) {
            webView.loadUrl(ServerUrl.domain + "/msub/inquiry_view.php?board_idx="+board_idx);
        }

    }

    // 리소스 오브젝트 생성
    private void OncreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);
        title = (TextView) findViewById(R.id.title);
    }

    // 웹뷰 커스텀
    private class WebViewClientClass extends WebViewClient {    //페이지 이동
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    // 자바스크립트
    public class WebAppInterface {

        @JavascriptInterface
        public void popup_close() {   // 화면 닫기
            finish();
        }

        @JavascriptInterface
        public void popup_up(String url) {   // 화면 닫기
            finish();
        }

    }
}
