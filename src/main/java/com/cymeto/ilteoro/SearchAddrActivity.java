/*
 * Lets the user pick an address from a web search page and hands it back to the calling screen as
 * an activity result. onCreate builds the views, flattens the app bar and calls init_webView,
 * which loads the page and registers AndroidBridge under the JavaScript name app. When the page
 * calls app.setAddress, the bridge posts to the main-thread handler, which packs addr1 and addr2
 * into the result Intent and finishes the activity.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public class SearchAddrActivity extends AppCompatActivity {

    private WebView webView;
    private AppBarLayout appbar;
    private Button back_button;

    private Handler handler;

    private String where = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_addr);

        webView = (WebView) findViewById(R.id.webview);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);

        StateListAnimator stateListAnimator = new StateListAnimator();
        // A state set with no entries matches every view state, so the app bar's elevation
        // animates to 0 in all states and no shadow is drawn.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchAddrActivity.super.onBackPressed();
            }
        });

        Intent intent = getIntent();
        where = intent.getStringExtra("where");

        init_webView();
        handler = new Handler();
    }


    public void init_webView() {
        // WebView 선언
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript 사용 허용
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript 새 창 열기 허용
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new AndroidBridge(), "app");

        //  web client 를 chrome 으로 설정
        webView.setWebChromeClient(new WebChromeClient());

        // webview url load
        webView.loadUrl("http://addr.sample-host.example/bsub/search_post.php");
    }

    private class AndroidBridge {
        @JavascriptInterface
        public void setAddress(final String addr1, final String addr2, final String extra) {
            // JavascriptInterface methods run on a WebView background thread, so setResult and
            // finish are posted to the main-thread handler rather than called here; the extra
            // argument is not passed on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SearchAddrActivity.this, NewSignWebviewActivity.class);
                    intent.putExtra("addr1", addr1);
                    intent.putExtra("addr2", addr2);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
