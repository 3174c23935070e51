package yp;

/**
 * Stand-in for RxJava 2's Disposable under the obfuscated name the code calls. The code only
 * receives it in onSubscribe and calls none of its members.
 */
public final class b_2 {
}
