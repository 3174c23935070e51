package eu;

import retrofit2.Retrofit;

/** Stand-in for Retrofit under the obfuscated name the code calls; hands on to it. */
public final class e0_2 {

    private final Retrofit retrofit;

    public e0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create(service) */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
