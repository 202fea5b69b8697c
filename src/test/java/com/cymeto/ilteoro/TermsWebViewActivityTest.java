package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Each terms link loads its page from the backend in TermsWebViewActivity. */
public class TermsWebViewActivityTest extends AppTestBase {

    /** Opens the terms screen from the intent, and checks the title and the page it loads. */
    private static void assertLoads(Intent intent, String title, String path) throws IOException {
        TermsWebViewActivity terms = Robolectric.buildActivity(TermsWebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) terms.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(backend.url() + path, url);

        // The WebView loads nothing here: fetch the page as it would.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void eachTermsLinkLoadsItsPage() throws IOException {
        WorkerJoinTermsActivity join = Robolectric.buildActivity(WorkerJoinTermsActivity.class).setup().get();
        join.findViewById(R.id.term1_view).performClick();
        assertLoads(shadowOf(join).getNextStartedActivity(), "이용약관", "/msub/terms/agreement.php");
        join.findViewById(R.id.term2_view).performClick();
        assertLoads(shadowOf(join).getNextStartedActivity(), "직업소개소 정보제공약관", "/msub/terms/privacy.php");

        // My page's row starts it with view_type 3.
        assertLoads(new Intent(app(), TermsWebViewActivity.class).putExtra("view_type", "3"),
                "서비스 정책 및 약관", "/msub/terms/service_terms.php");
    }
}
