/*
 * Shows one WebView as the whole screen and loads the URL of the WebBean passed in the intent. On
 * request, it copies each received page title to the activity.
 */
package app.telvofen;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xinhuamm.basic.dao.model.others.WebBean;

/** The app's web page (route /main/url): loads the WebBean's URL. */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Setting a plain WebViewClient keeps link taps inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Without the extra, the default false leaves the activity title unchanged.
        if (getIntent().getBooleanExtra("getHtmlTitle", false)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    setTitle(title);
                }
            });
        }
        // The key matches the one NavigationUtil.openUrl puts, and the URL comes from the bean as
        // sent.
        WebBean webBean = getIntent().getParcelableExtra("web_bean");
        webView.loadUrl(webBean.getUrl());
    }
}
