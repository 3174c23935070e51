/*
 * Robolectric tests for the privacy popup that MainActivity shows on launch: cancel must finish
 * the activity, agree must keep it open, and the back key must not dismiss the popup. Whether the
 * popup is showing is read from isAttachedToWindow() on its content view.
 */
package app.telvofen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.xinhuamm.basic.subscribe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.privacy.PrivacyPopup;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity activity;
    private PrivacyPopup popup;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup is shown from a post on the decor view, so the main looper is idled to run
        // that post before any test checks the popup.
        shadowOf(getMainLooper()).idle();
        popup = activity.privacyPopup;
    }

    @Test
    public void launchShowsPrivacyTextAndCancelFinishes() {
        assertTrue(popup.contentView.isAttachedToWindow());
        assertTrue(popup.contentView.getText().toString().contains("《短视频用户服务协议》"));
        View cancel = popup.findViewById(R.id.tv_cancel);
        cancel.performClick();
        // The click handler tags the cancel button false, while agree gets true, so the tag
        // records which choice was taken.
        assertEquals(false, cancel.getTag());
        assertTrue(activity.isFinishing());
        assertFalse(popup.contentView.isAttachedToWindow());
    }

    @Test
    public void agreeDismissesAndKeepsTheAppOpen() {
        View ok = popup.findViewById(R.id.tv_ok);
        ok.performClick();
        assertEquals(true, ok.getTag());
        assertFalse(activity.isFinishing());
        assertFalse(popup.contentView.isAttachedToWindow());
    }

    @Test
    public void backKeyLeavesThePopupShowing() {
        View decor = popup.contentView.getRootView();
        // Both halves of a key press are sent to the popup window's root view, the way a real back
        // press would arrive.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(popup.contentView.isAttachedToWindow());
    }
}
