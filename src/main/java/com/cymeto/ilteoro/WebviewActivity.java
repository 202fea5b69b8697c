/*
 * Shows a server page in a WebView for the ids passed in by the launching Intent. onCreate reads
 * the three extras, binds the views and flattens the app bar. It then routes JavaScript alerts to
 * native dialogs, URL-encodes the ids and loads the page with them as query parameters. The back
 * button hands off to the normal back navigation.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebviewActivity extends AppCompatActivity {

    /**
     * These hold the raw extras first, then are overwritten in place with their URL-encoded forms
     * before the URL is built.
     */
    private String user_idx = "";
    private String account_idx = "";
    private String file_code = "";

    private AppBarLayout appbar;

    private Button back_button;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        user_idx = intent.getStringExtra("user_idx");
        account_idx = intent.getStringExtra("account_idx");
        file_code = intent.getStringExtra("file_code");

        // This must run before the listeners and settings below, since they dereference the bound
        // view fields.
        OncreateResource(); // 선언한 xml 들 리소스와 매치

        // 앱바 그림자 제거
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the bar's elevation is held at 0 whatever
        // state it enters.
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() { // 뒤로가기
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Kept so the anonymous client below can use the activity as the dialog's Context.
        WebviewActivity myApp = this;

        webView.getSettings().setJavaScriptEnabled(true); //웹뷰에서 자바스크립트 실행 가능
        webView.setWebChromeClient(new WebChromeClient(){ // 자바스크립트인 alert 띄우려면 이게 있어야함

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                new AlertDialog.Builder(myApp)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                // Returning true tells the WebView the alert is handled here. The page's script
                // stays blocked until result.confirm() runs, which is why the dialog can't be
                // cancelled and only the OK button closes it.
                return true;
            }
        });

        // Encoding escapes reserved characters so each value stays one query parameter, e.g. "a
        // b&c" becomes "a+b%26c".
        try {
            user_idx = URLEncoder.encode(user_idx, "UTF-8");
            account_idx = URLEncoder.encode(account_idx, "UTF-8");
            file_code = URLEncoder.encode(file_code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // 해당 URL 호출
        webView.loadUrl(ServerUrl.domain + "/msub/popup/paper_view.php?worker_idx="+ user_idx + "&account_idx=" + account_idx + "&file_code=" + file_code);
    }

    private void OncreateResource() { // 선언한 레아웃들 리소스와 연결

        appbar = (AppBarLayout) findViewById(R.id.appbar);

        back_button = (Button) findViewById(R.id.back_button);
        webView =  (WebView) findViewById(R.id.webview);
    }
}
