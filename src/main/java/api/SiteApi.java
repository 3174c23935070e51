package api;

import eu.d0_2;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SiteApi {

    @GET
    vp.f_2<d0_2<ResponseBody>> getSiteJson(@Url String url);
}
