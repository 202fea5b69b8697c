/*
 * Shows one terms page in a WebView, chosen by the "view_type" intent extra, which sets both the
 * screen title and the page path under ServerUrl.domain. JavaScript is enabled, and page alerts
 * appear as native dialogs. The back button leaves through onBackPressed.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class TermsWebViewActivity extends AppCompatActivity {

    private Button back_button;
    private WebView webView;
    private TextView title;
    private String view_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web_view);

        view_type = getIntent().getStringExtra("view_type");

        OncreateResource();

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Kept for the dialog builder, because inside the anonymous WebChromeClient 'this' refers
        // to the client, not the activity.
        Activity myApp = this;

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                // The dialog cannot be cancelled, so the page waits until OK calls
                // result.confirm(); returning true tells the WebView the alert was handled here.
                new AlertDialog.Builder(myApp).setTitle("").setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();


                return true;

            };

        });

        String url = "";

        // The values "1", "2" and "3" each pick one page; any other value leaves url empty, and
        // the WebView is asked to load an empty string.
        if(view_type.equals("1"))
        {
            title.setText("이용약관");
            url = ServerUrl.domain + "/msub/terms/agreement.php";
        }
        else if(view_type.equals("2"))
        {
            title.setText("직업소개소 정보제공약관");
            url = ServerUrl.domain + "/msub/terms/privacy.php";
        }
        else if(view_type.equals("3"))
        {
            title.setText("서비스 정책 및 약관");
            url = ServerUrl.domain + "/msub/terms/service_terms.php";
        }

        webView.loadUrl(url);
    }

    /**
     * Must run after setContentView so findViewById can find the views in the inflated layout.
     */
    private void OncreateResource()
    {
        back_button = (Button) findViewById(R.id.back_button);
        webView = (WebView) findViewById(R.id.webview);
        title = (TextView) findViewById(R.id.title);
    }
}
