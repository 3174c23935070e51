package aq;

/** Stand-in for RxJava 2's Function under the obfuscated name the code calls. */
public interface i_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
