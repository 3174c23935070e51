/*
 * Builds an RxJava transformer that cuts a stream short when its lifecycle owner is destroyed. The
 * end signal comes from a second Observable fed by a lifecycle observer, and takeUntil completes
 * the stream on that Observable's first item.
 */
package app.telvofen;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxLifecycleUtil {

    /**
     * Ends the stream when the Activity behind the context is destroyed. A context without a
     * lifecycle leaves the stream as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Context context) {
        return upstream -> {
            if (!(context instanceof LifecycleOwner)) {
                return upstream;
            }
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            // takeUntil subscribes to this source when the stream itself is subscribed, so the
            // observer is added then, not when the transformer is built.
            return upstream.takeUntil(Observable.create(emitter -> {
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The first ON_DESTROY item makes takeUntil complete the stream and
                        // dispose this source.
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                // Removing the observer on dispose stops the lifecycle from holding the emitter
                // once the stream ends, whether it ended by completion, error or destruction.
                emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            }));
        };
    }
}
