/*
 * Shows a web address search page in a WebView and receives the chosen address through a
 * JavaScript bridge named ChsnsPost. When the page calls setAddress, the first two values are
 * written into static fields on MyinfoRefActivity and this screen closes.
 */
package com.cymeto.ilteoro;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class RegistAddrActivity extends AppCompatActivity {

    private WebView webView;
    private Handler handler;
    private Button back_button;
    private String where = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_addr);
        webView = findViewById(R.id.webview);

        where = getIntent().getStringExtra("where");

        init_webView();

        handler = new Handler();
    }

    public void init_webView() {

        // WebView 설정
        webView = findViewById(R.id.webview);
        // JavaScript 허용
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript의 window.open 허용
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript이벤트에 대응할 함수를 정의 한 클래스를 붙여줌
        webView.addJavascriptInterface(new AndroidBridge(), "ChsnsPost");
        // web client 를 chrome 으로 설정
        webView.setWebChromeClient(new WebChromeClient());
        // webview url load. php 파일 주소
        webView.loadUrl("https://address.example/app/store_post.php");
    }

    private class AndroidBridge {
        @JavascriptInterface
        public void setAddress(final String arg1, final String arg2, final String arg3) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MyinfoRefActivity.tmp_post = arg1;
                    MyinfoRefActivity.tmp_addr = arg2;
                    finish();
                }
            });
        }
    }
}
