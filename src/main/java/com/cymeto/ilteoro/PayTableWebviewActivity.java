/*
 * Shows a server page in a WebView: it reads the extra "link", strips the app bar's shadow,
 * enables JavaScript and DOM storage, and loads ServerUrl.domain plus that path. Navigation stays
 * inside the WebView, and page alerts appear as native dialogs.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

/*
 * 알림의 링크(급여명세표, 동의서) 페이지를 보여주는 화면
 * AlarmAdapter hands the page's path on the server in the extra "link".
 * */
public class PayTableWebviewActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_table_webview);

        String link = getIntent().getStringExtra("link");

        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);

        // A StateListAnimator whose only state is the empty state set applies in every state, so
        // it holds the elevation at 0 and the app bar shows no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(v -> onBackPressed());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This replaces the whole user-agent string with "labor" rather than appending to it.
        webView.getSettings().setUserAgentString("labor");
        // A plain WebViewClient makes links load inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so the page's alert always ends through OK
                // calling result.confirm(), which lets the page script continue. Returning true
                // tells the WebView the alert has been handled.
                new AlertDialog.Builder(PayTableWebviewActivity.this).setTitle("").setMessage(message)
                        .setPositiveButton(android.R.string.ok, (DialogInterface dialog, int which) -> result.confirm())
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });
        webView.loadUrl(ServerUrl.domain + link);
    }
}
