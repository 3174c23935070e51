/*
 * Robolectric tests for the lottery dialog shown over the launcher. The close button appears only
 * once the cover image has loaded. The window fills the width with the base class's dim. A cover
 * tap opens the dialog's URL in WebActivity and dismisses the dialog. The local server answers
 * only the cover path, and only when a test asks; every other request gets 404.
 */
package app.telvofen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.xinhuamm.basic.dao.model.others.WebBean;
import com.xinhuamm.basic.me.R;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lottery.LotteryDialog;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest extends LocalServerTest {

    /**
     * Served as the cover body when a test asks for the cover.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private MainActivity activity;
    private LotteryDialog dialog;

    /**
     * Starts the server, launches MainActivity and shows the dialog over it with a fixed lottery
     * URL.
     */
    private void show(boolean coverServed) throws Exception {
        startServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The cover path must match exactly, and with coverServed false even the cover
                // path gets 404.
                boolean cover = coverServed && request.getPath().equals("/image/newUserLotteryCover.png");
                return cover ? new MockResponse().setBody(new Buffer().write(PNG)) : new MockResponse().setResponseCode(404);
            }
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = LotteryDialog.newInstance("https://lottery.example/draw");
        dialog.show(activity.getSupportFragmentManager(), "lottery");
        // show commits its fragment transaction on the main looper, so idling makes the dialog and
        // its views exist before tests look them up.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Glide keeps process-wide state, and tearing it down stops one test's loads or caches from
     * reaching the next.
     */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void closeShowsOnceTheCoverHasLoadedAndDismisses() throws Exception {
        show(true);
        View close = dialog.findViewById(R.id.iv_close);
        // The cover loads off the main thread, so the test polls until close is visible.
        waitFor(close::isShown);
        WindowManager.LayoutParams window = dialog.getDialog().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        // A zero delta demands exactly the dim value the base class reports.
        assertEquals(dialog.getDimAmount(), window.dimAmount, 0f);
        close.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closeStaysHiddenWhenTheCoverFails() throws Exception {
        show(false);
        // Waits for the cover request to reach the server, so the check below follows a real
        // failed load.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        // About a second of looping gives a late result the chance to show close before the check.
        keepLooping();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void coverTapOpensTheUrlInTheWebPageAndDismisses() throws Exception {
        show(false);
        // The cover is never served here, so the tap must work without a loaded image.
        dialog.findViewById(R.id.iv_cover).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://lottery.example/draw", ((WebBean) intent.getParcelableExtra("web_bean")).getUrl());
        assertFalse(dialog.isAdded());
    }
}
