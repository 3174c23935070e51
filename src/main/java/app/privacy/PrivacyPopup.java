/*
 * Builds a privacy-consent popup whose text holds a tappable agreement link, and reports the OK or
 * Cancel choice to the listener given to setClickListener. The link target starts unset and is
 * filled in by chooseAgreementUrl when UrlCheckUtil reports its result; until then, taps on the
 * link do nothing. Both buttons share clickHandler, which tags the view and then dismisses the
 * popup.
 */
package app.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import util.UrlCheckUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xinhuamm.basic.dao.model.others.WebBean;
import com.xinhuamm.basic.subscribe.R;

import span.LinkClickSpan;

import click.ClickUtil;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPopup extends BasePopupWindow {

    public View.OnClickListener clickListener;
    public String agreementUrl;
    // 点击确定时 tag 为 true，点击取消时为 false
    public View.OnClickListener clickHandler = (v) -> {
        // dismiss runs even when no listener is set, so a button tap always closes the popup.
        if (clickListener != null) {
            v.setTag(v.getId() == R.id.tv_ok);
            clickListener.onClick(v);
        }
        dismiss();
    };
    public TextView contentView;

    public PrivacyPopup(Context context, int width, int height) {
        super(context, width, height);

        // 弹窗动画
        setPopupAnimationStyle(R.style.dialogWindowAnim);

        findViewById(R.id.tv_ok).setOnClickListener(clickHandler);
        findViewById(R.id.tv_cancel).setOnClickListener(clickHandler);

        contentView = (TextView) findViewById(R.id.tv_content);

        String privacy_content = context.getString(R.string.paipai_user_privacy_content);

        Spannable sp = new SpannableString(privacy_content);
        int agreementStartIndex = privacy_content.lastIndexOf("短视频用户服务协议");
        // The span covers the last occurrence of the nine-character agreement title plus one
        // character on each side: for a title starting at index 40, it runs from 39 up to but not
        // including 50.
        sp.setSpan(new LinkClickSpan(context, this::onAgreementClick),
                agreementStartIndex - 1, agreementStartIndex + 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(sp);
        // LinkMovementMethod routes taps on the text to the span, and the transparent highlight
        // stops the tapped range from being tinted.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);


        // agreementUrl stays null until this check calls chooseAgreementUrl with its result.
        UrlCheckUtil.checkUrl("https://app.city-news.example/html/agreement.html", this::chooseAgreementUrl);
    }

    private void onAgreementClick(View v) {
        // Ignores rapid repeat taps and taps made before a target URL has been chosen.
        if (ClickUtil.isFastClick()) return;
        if (TextUtils.isEmpty(agreementUrl)) return;
        openWebPage(agreementUrl);
    }

    private void openWebPage(String url) {
        // Opens the in-app web route with the chosen URL and asks the page to take its title from
        // the HTML.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(13, null, url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(getContext());
    }

    public final void chooseAgreementUrl(boolean isPrimary) {
        // 根据检查结果选择协议地址
        if (isPrimary) {
            agreementUrl = "https://app.city-news.example/html/agreement.html";
        } else {
            agreementUrl = "https://www.news-cloud.example/html/agreement.html?siteId=8a4fa19aeece4485af0f41937135089d";
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.paipai_privacy);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
