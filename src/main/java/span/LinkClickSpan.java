/*
 * Makes part of a text respond to taps by passing the tapped view to the listener; the span adds
 * no behaviour of its own.
 */
package span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a text that hands its click to the listener. */
public class LinkClickSpan extends ClickableSpan {

    private final View.OnClickListener listener;

    public LinkClickSpan(Context context, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The widget passed on is the TextView that holds the span.
        listener.onClick(widget);
    }
}
