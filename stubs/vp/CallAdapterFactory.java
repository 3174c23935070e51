package vp;

import com.google.gson.reflect.TypeToken;

import eu.d0_2;
import io.reactivex.Observable;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stand-in for the obfuscated library's Retrofit call adapter: lets service methods return
 * f_2&lt;T&gt; or f_2&lt;d0_2&lt;T&gt;&gt;, handing the call on to adapter-rxjava2's Observable.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory rxJava = RxJava2CallAdapterFactory.create();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != f_2.class) {
            return null;
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wrapped = getRawType(item) == d0_2.class;
        if (wrapped) {
            item = TypeToken.getParameterized(Response.class,
                    getParameterUpperBound(0, (ParameterizedType) item)).getType();
        }
        CallAdapter<Object, Observable<Object>> rx = (CallAdapter) rxJava.get(
                TypeToken.getParameterized(Observable.class, item).getType(), annotations, retrofit);
        return new CallAdapter<Object, f_2<Object>>() {
            @Override
            public Type responseType() {
                return rx.responseType();
            }

            @Override
            public f_2<Object> adapt(Call<Object> call) {
                Observable<Object> observable = rx.adapt(call);
                return new f_2<>(wrapped ? observable.map(r -> new d0_2<>((Response<Object>) r)) : observable);
            }
        };
    }
}
