/*
 * Retrofit service for sign-in activities. Both calls take the full request URL. One returns the
 * list of rules; the other returns an activity's info for one rule, with both ids sent as query
 * parameters.
 */
package api;

import com.xinhuamm.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.xinhuamm.basic.dao.model.response.user.SignInActivityResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SignInApi {

    @GET
    Observable<List<ActivitySignInRuleBean>> getSignInRules(@Url String url);

    @GET
    Observable<SignInActivityResponse> getSimpleInfoById(@Url String url, @Query("activityId") String activityId,
                                                         @Query("ruleId") String ruleId);
}
