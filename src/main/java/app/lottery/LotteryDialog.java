/*
 * Shows a full-width dialog with a remote cover image that opens the URL given to newInstance when
 * tapped, then closes. The URL travels through the fragment arguments under "KEY_URL": newInstance
 * stores it, initBundle copies it into the url field, and onConfirmClick reads it. initWidget
 * wires the two taps and starts the image load, while setupWindow sizes the window and clears its
 * own background.
 */
package app.lottery;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseDialogFragment;

import util.NavigationUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.xinhuamm.basic.me.R;

public class LotteryDialog extends BaseDialogFragment {

    /**
     * Stays null until initBundle receives arguments that carry "KEY_URL"; onConfirmClick passes
     * whatever it holds to NavigationUtil.openUrl.
     */
    public String url;

    public static LotteryDialog newInstance(final String url) {
        LotteryDialog dialog = new LotteryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public void initBundle(final Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            url = arguments.getString("KEY_URL");
        }
    }

    @Override
    public void initWidget(final Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView ivCover = (ImageView) this.findViewById(R.id.iv_cover);
        ImageView ivClose = (ImageView) this.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> LotteryDialog.this.dismissDialog());
        // The cover skips Glide's disk cache, so it is neither read from nor written to disk on
        // any show.
        Glide.with(context).load("https://app.city-news.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {

                    // Returning false in both callbacks lets Glide carry on normally, so on
                    // success the drawable is still set into ivCover.
                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                        // The close button is made visible only once the cover is ready, so after
                        // a failed load it keeps whatever visibility the layout gives it.
                        ivClose.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(ivCover);

        ivCover.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void setupWindow(@NonNull final Window window) {
        // With a transparent background, MATCH_PARENT width and WRAP_CONTENT height, only the
        // layout's own content shows, across the full screen width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Navigates with the tapped view's context before dismissing.
     */
    private void onConfirmClick(final View v) {
        NavigationUtil.openUrl(v.getContext(), url);
        dismissDialog();
    }
}
