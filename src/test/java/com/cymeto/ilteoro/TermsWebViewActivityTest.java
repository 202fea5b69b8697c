package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J37: the service terms, from my page. */
public class TermsWebViewActivityTest extends AppTestBase {

    @Test
    public void myPageOpensTheServiceTerms() {
        Intent intent = new Intent(app(), TermsWebViewActivity.class);
        intent.putExtra("view_type", "3");
        TermsWebViewActivity screen = Robolectric.buildActivity(TermsWebViewActivity.class, intent).setup().get();

        assertEquals("서비스 정책 및 약관", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(backend.url() + "/msub/terms/service_terms.php",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
