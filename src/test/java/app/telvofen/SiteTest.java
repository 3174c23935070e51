/*
 * Robolectric tests for SiteConfig. Each test seeds old site data in the "site" preferences, has a
 * local mock server answer the site JSON path with a chosen status, and calls
 * SiteConfig.loadSiteInfo. It then checks that a result always comes back and that the saved JSON
 * is replaced only on a 200 reply.
 */
package app.telvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.xinhuamm.basic.dao.model.response.main.RequestSiteInfoResult;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteTest extends LocalServerTest {

    private MainActivity activity;
    private SharedPreferences saved;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        saved = activity.getSharedPreferences("site", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the seeded values are in place before any load starts;
        // "{\"old\":1}" is the value the failure tests expect to survive.
        saved.edit().putString("site_json", "{\"old\":1}").putString("site_info", "{}").commit();
    }

    private RequestSiteInfoResult loadSiteInfo(int status) throws Exception {
        startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the site JSON path gets the chosen status and any other path gets 404;
                // every reply carries the same body, so the status alone decides each case.
                boolean site = request.getPath().equals("/json/config/site.sitejson");
                return new MockResponse().setResponseCode(site ? status : 404).setBody("{\"new\":2}");
            }
        });
        // 0 is not an HTTP status and marks the no-connection case: the server is shut down right
        // after starting, so the request fails instead of getting a reply.
        if (status == 0) {
            server.shutdown();
        }
        AtomicReference<RequestSiteInfoResult> got = new AtomicReference<>();
        // The callback type returns Kotlin's Unit, so the lambda returns its instance. The
        // AtomicReference lets a result set on another thread be read here once waitFor sees it
        // non-null.
        SiteConfig.loadSiteInfo(activity, result -> {
            got.set(result);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void siteInfoIsSavedAndHandedOn() throws Exception {
        assertNotNull(loadSiteInfo(200));
        assertEquals("{\"new\":2}", saved.getString("site_json", null));
    }

    @Test
    public void errorStatusGivesAnEmptyResultAndKeepsWhatWasSaved() throws Exception {
        assertNotNull(loadSiteInfo(500));
        assertEquals("{\"old\":1}", saved.getString("site_json", null));
    }

    @Test
    public void failedRequestHandsBackTheSavedInfo() throws Exception {
        assertNotNull(loadSiteInfo(0));
        assertEquals("{\"old\":1}", saved.getString("site_json", null));
    }

    @Test
    public void noSiteSwitchIsOnForThisBuild() throws Exception {
        // Every declared method that returns primitive boolean is invoked with no target and no
        // arguments, so each one must be static and take no parameters, or the test fails; the
        // assertion message names any switch that is true.
        for (Method check : SiteConfig.class.getDeclaredMethods()) {
            if (check.getReturnType() == boolean.class) {
                assertFalse(check.getName(), (Boolean) check.invoke(null));
            }
        }
        for (int type = 1; type <= 3; type++) {
            assertEquals("/rft/RftVodDetailActivity", SiteConfig.getRftDetailActivityPath(type));
        }
    }
}
