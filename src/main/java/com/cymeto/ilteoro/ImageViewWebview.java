/*
 * Shows a server page of one company's images in a WebView. The company index arrives as the
 * comp_idx intent extra and is appended to the view_image.php address on ServerUrl.domain.
 * JavaScript alerts from the page appear as native dialogs. OncreateResource must run before the
 * app bar, back button or WebView is touched, because it binds those fields.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public class ImageViewWebview extends AppCompatActivity {

    private WebView webView;
    private Button back_button;
    private AppBarLayout appbar;

    /**
     * onCreate overwrites this with the intent extra, which is null when the extra is absent;
     * string concatenation then puts the text null into the URL.
     */
    private String comp_idx = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_webview);

        Intent serialIntent = getIntent();
        comp_idx = serialIntent.getStringExtra("comp_idx");

        OncreateResource();

        // One state with an empty state set matches every view state, so the app bar's elevation
        // stays at 0 and it casts no shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewWebview.super.onBackPressed();
            }
        });


        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the page's scripts, including the alerts handled below.
        webSettings.setJavaScriptEnabled(true);

        Context context = this;

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {

                // The alert text appears in a dialog that can't be cancelled, so the page's script
                // stays blocked until OK calls result.confirm().
                new AlertDialog.Builder(context).setTitle("")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();

                // Returning true tells the WebView that this client handled the alert, so no
                // default dialog is shown.
                return true;
            }
        });

        String url = ServerUrl.domain +"/view_image.php?comp_idx="+comp_idx;
        webView.loadUrl(url);


    }
    private void OncreateResource(){
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);
    }
}
