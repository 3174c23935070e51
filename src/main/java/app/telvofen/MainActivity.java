/*
 * Creates the privacy popup full width and only as tall as its content, shows it at once, and ends
 * the activity when the popup reports a refusal.
 */
package app.telvofen;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.privacy.PrivacyPopup;

/** The launcher: asks for privacy consent; Cancel closes the app, Agree leaves it open. */
public class MainActivity extends FragmentActivity {

    public PrivacyPopup privacyPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        privacyPopup = new PrivacyPopup(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyPopup.setClickListener(v -> {
            // The popup must set a Boolean tag on the clicked view; a null tag would throw when
            // unboxed.
            if (!(Boolean) v.getTag()) {
                finish();
            }
        });
        privacyPopup.showPopupWindow();
    }
}
