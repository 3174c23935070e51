package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for the BasePopupWindow library under the names this code calls, on
 * android.widget.PopupWindow. The content view from x() is made in the constructor.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private boolean dismissing;

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupWindow = new PopupWindow(x(), width, height, true) {
            @Override
            public void dismiss() {
                // A dismiss that h() did not ask for (the back key, a touch outside) asks r() first.
                if (dismissing || !r()) {
                    super.dismiss();
                }
            }
        };
    }

    /** The content view. */
    public abstract View x();

    /** The back key: true when it is consumed, false (the default) when it dismisses. */
    public boolean r() {
        return false;
    }

    /** setAnimationStyle */
    public void a0(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /** findViewById on the content view */
    public View k(int id) {
        return popupWindow.getContentView().findViewById(id);
    }

    /** dismiss */
    public void h() {
        dismissing = true;
        popupWindow.dismiss();
        dismissing = false;
    }

    /** getContext */
    public Context l() {
        return context;
    }

    /** inflates a layout for the content view */
    public View f(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Shows the popup in the middle of the Activity's window, once that window is attached. */
    public void showPopupWindow() {
        View decor = ((Activity) context).getWindow().getDecorView();
        decor.post(() -> popupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0));
    }
}
