/*
 * Shows a signing page in a WebView for the worker_idx, account_idx and type passed in the Intent,
 * and closes when the page reports back. onCreate reads the extras, binds the views and enables
 * JavaScript. It then replaces the page's alert() with a native dialog, exposes AndroidBridge to
 * the page as "labor" and loads one of two server pages chosen by type. The page calls
 * labor.sendMessage, and the bridge posts the message to the main thread through handler to act on
 * it.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SignWebviewActivity extends AppCompatActivity {


    private AppBarLayout appbar;
    private Button back_button;

    private WebView webView;

    private String worker_idx = "";
    private String account_idx = "";
    private String type = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_webview);


        Intent intent = getIntent();
        // All three extras are read as Strings and then used to build the page URL below.
        worker_idx = intent.getStringExtra("worker_idx");
        account_idx = intent.getStringExtra("account_idx");
        type = intent.getStringExtra("type");

        OncreateResource();


        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The page's scripts, and the labor bridge they call, both need JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);

        SignWebviewActivity myApp = this;
        // myApp holds the activity for the dialog builder, because inside the anonymous class
        // `this` refers to the WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult){
                // The dialog cannot be cancelled, so the page's alert() call stays blocked until
                // OK calls jsResult.confirm().
                new AlertDialog.Builder((Context) myApp)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        jsResult.confirm();
                                    }
                                }).setCancelable(false).create().show();

                // Returning true tells the WebView the alert was handled here, so it shows no
                // dialog of its own.
                return true;
            }

        });

        // Page scripts reach the bridge as window.labor, and only methods annotated with
        // @JavascriptInterface are visible to them.
        webView.addJavascriptInterface(new AndroidBridge(), "labor");



        try {
            String encode_worker_idx = URLEncoder.encode(worker_idx, "UTF-8");
            String encode_account = URLEncoder.encode(account_idx, "UTF-8");
            String encode_docu = URLEncoder.encode(type, "UTF-8");


        }catch (UnsupportedEncodingException ex){
            throw new RuntimeException(ex);
        }



        // Example: type "all" loads worker_all_sign.php?worker_idx=W&account_idx=A, while type "x"
        // loads worker_sign.php with the same pair plus &type=x.
        if(type.equals("all")){
            webView.loadUrl(ServerUrl.domain + "/msub/popup/worker_all_sign.php?worker_idx=" + worker_idx + "&account_idx=" + account_idx);
        }else{
            webView.loadUrl(ServerUrl.domain + "/msub/popup/worker_sign.php?worker_idx=" + worker_idx + "&account_idx=" + account_idx + "&type=" + type);
        }





    }




    /**
     * Binds the views. It must run after setContentView, since onCreate uses them right away.
     */
    private void OncreateResource(){

        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);

        webView = (WebView) findViewById(R.id.webview);


    }


    private class AndroidBridge {
        @JavascriptInterface
        public Boolean sendMessage(final String param) {
            // JavaScript interface calls arrive on a WebView background thread, so finish() and
            // the flag writes are posted to the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {


                    // Only "success" sets the refresh flags of the paper screens and closes this
                    // screen. Other messages are ignored.
                    if(param.equals("success")){
                        CompDocuActivity.refresh_flag = true;
                        UserDocuActivity.refresh_flag = true;
                        finish();
                    }



                }
            });

            // The page receives true for every message, whether or not it was acted on.
            return true;
        }


    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * posts to the main looper.
     */
    private final Handler handler = new Handler();






}
