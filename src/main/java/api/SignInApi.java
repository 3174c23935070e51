package api;

import com.xinhuamm.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.xinhuamm.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SignInApi {

    @GET
    vp.f_2<List<ActivitySignInRuleBean>> getSignInRules(@Url String url);

    @GET
    vp.f_2<SignInActivityResponse> getSimpleInfoById(@Url String url, @Query("activityId") String activityId,
                                                     @Query("ruleId") String ruleId);
}
