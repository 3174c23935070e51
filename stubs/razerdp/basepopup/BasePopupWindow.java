/*
 * Wraps a focusable android.widget.PopupWindow around the view from onCreateContentView(), which
 * is built in the constructor. Dismisses not requested through dismiss() go to onBackPressed()
 * first, and showPopupWindow() posts a centred show to the Activity's decor view.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for the BasePopupWindow library, on android.widget.PopupWindow, with the members this
 * code calls under the library's names (the served 3.1 versions lack onCreateContentView). The
 * content view from onCreateContentView() is made in the constructor.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private boolean dismissing;

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupWindow = new PopupWindow(onCreateContentView(), width, height, true) {
            @Override
            public void dismiss() {
                // A dismiss that dismiss() did not ask for (the back key, a touch outside) asks
                // onBackPressed() first.
                if (dismissing || !onBackPressed()) {
                    super.dismiss();
                }
            }
        };
    }

    public abstract View onCreateContentView();

    /** The back key: true when it is consumed, false (the default) when it dismisses. */
    public boolean onBackPressed() {
        return false;
    }

    public void setPopupAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /** On the content view. */
    public View findViewById(int id) {
        return popupWindow.getContentView().findViewById(id);
    }

    public void dismiss() {
        dismissing = true;
        popupWindow.dismiss();
        dismissing = false;
    }

    public Context getContext() {
        return context;
    }

    /** Inflates a layout for the content view. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Shows the popup in the middle of the Activity's window, once that window is attached. */
    public void showPopupWindow() {
        View decor = ((Activity) context).getWindow().getDecorView();
        decor.post(() -> popupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0));
    }
}
