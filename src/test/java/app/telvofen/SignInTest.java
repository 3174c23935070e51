/*
 * Tests SignInHelper against the local server. Loading rules for a scene picks a rule, asks for
 * that rule's info, and calls back once with both. It calls back with two nulls when any step
 * finds nothing or fails. The rule lookup by scene code and the sign-in URL for each type are
 * checked directly.
 */
package app.telvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xinhuamm.basic.dao.model.response.user.ActivitySignInRuleBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends LocalServerTest {

    /**
     * Three rules: r1 has no share info, r2 serves home, and r3 serves mine and news.
     */
    private static final String RULES = "[{\"id\":\"r1\"},"
            + "{\"id\":\"r2\",\"shareInfo\":{\"sceneList\":[{\"code\":\"home\"}]}},"
            + "{\"id\":\"r3\",\"shareInfo\":{\"sceneList\":[{\"code\":\"mine\"},{\"code\":\"news\"}]}}]";

    /**
     * The dispatcher reads these at request time, so a test sets one before loading to make that
     * step fail.
     */
    private int rulesStatus = 200;
    private int infoStatus = 200;

    /** Runs loadSignInRules from the launcher; returns {response, rule} as the callback got them. */
    private Object[] loadSignIn(String scene) throws Exception {
        AtomicReference<Object[]> got = requestSignIn(scene, false);
        waitFor(() -> got.get() != null);
        return got.get();
    }

    private AtomicReference<Object[]> requestSignIn(String scene, boolean destroyLauncher) throws Exception {
        startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The rules request is matched on its exact path, and the JSON body is sent
                // whatever status rulesStatus holds.
                if (request.getPath().equals("/sign/activity//publish/index.json")) {
                    return new MockResponse().setResponseCode(rulesStatus).setBody(RULES);
                }
                // The info request carries its ids in the query, so only the path prefix is
                // matched.
                boolean info = request.getPath().startsWith("/signapi/sign/getSimpleInfoById?");
                return info ? new MockResponse().setResponseCode(infoStatus).setBody("{}") : new MockResponse().setResponseCode(404);
            }
        });
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        AtomicReference<Object[]> got = new AtomicReference<>();
        // The callback stores both arguments as given, nulls included, so got stays null only if
        // the callback never runs.
        SignInHelper.loadSignInRules(launcher.get(), "a1", scene, (response, rule) -> got.set(new Object[]{response, rule}));
        if (destroyLauncher) {
            // Destroying the launcher right after the request leaves the answers to arrive with no
            // live launcher.
            launcher.destroy();
        }
        return got;
    }

    @Test
    public void destroyedLauncherGetsNoCallback() throws Exception {
        AtomicReference<Object[]> got = requestSignIn("news", true);
        keepLooping();
        assertNull(got.get());
    }

    @Test
    public void signInInfoComesWithTheRuleOfTheScene() throws Exception {
        // Only r3 lists news, so r3 is picked and its id is sent as ruleId.
        Object[] got = loadSignIn("news");
        assertNotNull(got[0]);
        assertEquals("r3", ((ActivitySignInRuleBean) got[1]).getId());
        RecordedRequest info;
        // Requests are taken in arrival order, and the rules request that comes first is skipped.
        do {
            info = server.takeRequest();
        } while (!info.getPath().startsWith("/signapi/"));
        assertEquals("a1", info.getRequestUrl().queryParameter("activityId"));
        assertEquals("r3", info.getRequestUrl().queryParameter("ruleId"));
    }

    @Test
    public void noMatchingRuleGivesNulls() throws Exception {
        // No rule lists video, so there is no rule to report.
        Object[] got = loadSignIn("video");
        assertNull(got[0]);
        assertNull(got[1]);
    }

    @Test
    public void failedRulesRequestGivesNulls() throws Exception {
        rulesStatus = 500;
        Object[] got = loadSignIn("news");
        assertNull(got[0]);
        assertNull(got[1]);
    }

    @Test
    public void failedInfoRequestGivesNulls() throws Exception {
        // The rules step succeeds and r3 matches, yet the failed info request drops the rule as
        // well.
        infoStatus = 500;
        Object[] got = loadSignIn("news");
        assertNull(got[0]);
        assertNull(got[1]);
    }

    @Test
    public void ruleForSceneMatchesCodesAndFallsBackForPersonalCenter() {
        List<ActivitySignInRuleBean> rules = new Gson().fromJson(RULES,
                new TypeToken<List<ActivitySignInRuleBean>>() { }.getType());
        assertEquals("r2", SignInHelper.findRuleForScene("home", rules).getId());
        // personalCenter appears in no scene list, yet the lookup still returns r1.
        assertEquals("r1", SignInHelper.findRuleForScene("personalCenter", rules).getId());
        assertNull(SignInHelper.findRuleForScene("video", rules));
        // An empty scene and a null rule list both give null rather than throwing.
        assertNull(SignInHelper.findRuleForScene("", rules));
        assertNull(SignInHelper.findRuleForScene("home", null));
    }

    @Test
    public void signInUrlsByType() {
        String page = "https://activity.news-cloud.example/statics/cloud-signIn-h5/index.html#/?";
        // Type 0 adds only the activity and cid parameters; type 1 also appends type=1.
        assertEquals(page + "activityId=a1&cid=", SignInHelper.buildSignInUrl(0, "a1"));
        assertEquals(page + "activityId=a1&cid=&type=1", SignInHelper.buildSignInUrl(1, "a1"));
        // buildSignInUrlForType also appends the given repair date for type 2.
        assertEquals(page + "activityId=a1&cid=&type=2&repairDate=2026-12-01",
                SignInHelper.buildSignInUrlForType(2, "a1", "2026-12-01"));
        // Type 3 leaves out activityId and adds showOutlinkMenu=0.
        assertEquals(page + "cid=&type=3&showOutlinkMenu=0", SignInHelper.buildSignInUrl(3, "a1"));
    }
}
