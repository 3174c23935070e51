/*
 * Robolectric tests for the privacy popup's agreement link and for the route tables ARouter loads.
 * The first test answers the popup's check from the local server, changes the answer mid-test, and
 * follows each tap into a real WebActivity. The second fills a map from each route root and checks
 * the group names and the classes they point to. agreementUrl stays null until the popup's check
 * has answered.
 */
package app.telvofen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.*;
import com.xinhuamm.basic.dao.model.others.WebBean;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.privacy.PrivacyPopup;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends LocalServerTest {

    private static final String PRIMARY = "https://app.city-news.example/html/agreement.html";
    /**
     * Expected when the first URL answers with an error status or not at all.
     */
    private static final String FALLBACK =
            "https://www.news-cloud.example/html/agreement.html?siteId=8a4fa19aeece4485af0f41937135089d";

    /**
     * The dispatcher reads this on every request, so changing it mid-test changes what later
     * checks see.
     */
    private int status = 200;

    @Test
    public void agreementLinkOpensTheWebPageOnTheUrlThatAnswers() throws Exception {
        startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(status);
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, the same sizes MainActivity uses.
        PrivacyPopup popup = new PrivacyPopup(activity, -1, -2);
        tapAgreement(popup); // before the check has answered
        assertNull(shadowOf(activity).getNextStartedActivity());

        waitFor(() -> popup.agreementUrl != null);
        assertEquals(PRIMARY, popup.agreementUrl);
        // Moves the looper clock a second ahead, so the earlier tap no longer counts as recent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapAgreement(popup);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        tapAgreement(popup); // a fast repeat
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // setContentView puts the WebView as the only child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PRIMARY, shadowOf(webView).getLastLoadedUrl());
        // A non-null chrome client shows the intent set getHtmlTitle; the title it receives
        // becomes the activity title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "协议");
        assertEquals("协议", page.getTitle());

        status = 500;
        // A fresh popup runs its own check, now against the 500 status.
        PrivacyPopup errorStatus = checked(activity);
        assertEquals(FALLBACK, errorStatus.agreementUrl);
        // With the server down, the request fails outright, which is the other path to the
        // fallback.
        server.shutdown();
        assertEquals(FALLBACK, checked(activity).agreementUrl);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapAgreement(errorStatus);
        WebBean bean = shadowOf(activity).getNextStartedActivity().getParcelableExtra("web_bean");
        assertEquals(FALLBACK, bean.getUrl());
    }

    @Test
    public void eachRootRegistersItsGroupsAndSkipsANullMap() throws Exception {
        Map<IRouteRoot, String> roots = new HashMap<>();
        roots.put(new ARouter$$Root$$module_core(), "core");
        roots.put(new ARouter$$Root$$module_location_system(), "system");
        roots.put(new ARouter$$Root$$module_main(), "main");
        roots.put(new ARouter$$Root$$module_me(), "me");
        roots.put(new ARouter$$Root$$module_media_certification(), "mc");
        // One root may list several groups: "news new" names both, split on the space below.
        roots.put(new ARouter$$Root$$module_news(), "news new");
        roots.put(new ARouter$$Root$$module_nui_ali(), "nuiali");
        roots.put(new ARouter$$Root$$module_rft(), "rft");
        roots.put(new ARouter$$Root$$module_scan_zxing(), "scan");
        roots.put(new ARouter$$Root$$module_stt(), "stt");
        roots.put(new ARouter$$Root$$module_subscribe(), "subscribe");
        roots.put(new ARouter$$Root$$module_tts(), "tts");
        for (Map.Entry<IRouteRoot, String> root : roots.entrySet()) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            root.getKey().loadInto(groups);
            // A null map must be skipped without throwing.
            root.getKey().loadInto(null);
            assertEquals(new HashSet<>(Arrays.asList(root.getValue().split(" "))), groups.keySet());
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                // Each group name maps to the class whose simple name ends in that name, so mc
                // maps to ARouter$$Group$$mc.
                assertEquals("ARouter$$Group$$" + group.getKey(), group.getValue().getSimpleName());
            }
        }
    }

    /**
     * The popup's constructor starts the check; this then waits up to ten seconds for the URL.
     */
    private PrivacyPopup checked(MainActivity activity) throws Exception {
        PrivacyPopup popup = new PrivacyPopup(activity, -1, -2);
        waitFor(() -> popup.agreementUrl != null);
        return popup;
    }

    private static void tapAgreement(PrivacyPopup popup) {
        Spanned text = (Spanned) popup.contentView.getText();
        // The first clickable span is taken as the agreement link, and the popup's text view is
        // passed as the clicked widget.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(popup.contentView);
    }
}
