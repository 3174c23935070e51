/*
 * Fetches site JSON from a full URL as the raw response: its status and unparsed body.
 */
package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SiteApi {

    @GET
    Observable<Response<ResponseBody>> getSiteJson(@Url String url);
}
