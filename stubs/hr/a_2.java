package hr;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for RxJava 2's Schedulers under the obfuscated name the code calls. */
public final class a_2 {
    /** Schedulers.io() */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
