package com.cymeto.ilteoro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the app's own server pages (ServerUrl.domain) in the WebView that shows them; a link to any
 * other host opens in the browser instead, away from the page's JavaScript bridge.
 */
public class ServerPageWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(ServerUrl.domain).getHost())) {
            view.loadUrl(url);
        } else {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Log.d("d_log", "외부 링크 열기 오류 : " + e.toString());
            }
        }
        return true;
    }
}
