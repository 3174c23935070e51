/*
 * Debounces clicks across the whole app through one shared timestamp, so a fast click anywhere
 * blocks the next.
 */
package click;

import android.os.SystemClock;

public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starting at -500 lets the first call pass: at now = 0, 0 - (-500) = 500, which is not below
     * 500.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /** True when the previous accepted click was less than half a second ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
