package eu;

import retrofit2.Response;

/** Stand-in for Retrofit's Response under the obfuscated name the code calls; hands on to it. */
public final class d0_2<T> {

    private final Response<T> response;

    public d0_2(Response<T> response) {
        this.response = response;
    }

    /** isSuccessful() */
    public boolean f() {
        return response.isSuccessful();
    }

    /** body() */
    public T a() {
        return response.body();
    }
}
