package vp;

/** Stand-in for RxJava 2's Observer under the obfuscated name the code calls; f_2.a hands it on. */
public interface k_2<T> {
    void onSubscribe(yp.b_2 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
