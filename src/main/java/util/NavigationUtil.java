/*
 * Sends a URL to WebActivity through ARouter by path, so callers need no direct reference to the
 * page class.
 */
package util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xinhuamm.basic.dao.model.others.WebBean;

public class NavigationUtil {

    /** Opens the url in the app's web page. */
    public static void openUrl(Context context, String url) {
        // The main group maps this path to WebActivity, which reads the bean under the same key.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(0, null, url))
                .navigation(context);
    }
}
