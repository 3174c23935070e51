package vp;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for RxJava 2's Observable under the obfuscated name the code calls; hands on to the
 * real io.reactivex.Observable.
 */
public final class f_2<T> {

    final Observable<T> observable;

    public f_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** just */
    public static <T> f_2<T> M(T item) {
        return new f_2<>(Observable.just(item));
    }

    /** subscribeOn */
    public f_2<T> f0(Scheduler scheduler) {
        return new f_2<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public f_2<T> P(Scheduler scheduler) {
        return new f_2<>(observable.observeOn(scheduler));
    }

    /** compose */
    public f_2<T> o(ObservableTransformer<T, T> transformer) {
        return new f_2<>(observable.compose(transformer));
    }

    /** map */
    public <R> f_2<R> N(aq.i_2<? super T, ? extends R> mapper) {
        return new f_2<>(observable.map(mapper));
    }

    /** onErrorResumeNext */
    public f_2<T> R(aq.i_2<? super Throwable, ? extends f_2<? extends T>> next) {
        return new f_2<>(observable.onErrorResumeNext((Throwable e) -> next.apply(e).observable));
    }

    /** subscribe */
    public void a(k_2<? super T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new yp.b_2());
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
