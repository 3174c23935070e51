/*
 * Finds the sign-in rule for a scene, fetches that rule's sign-in info, and builds sign-in H5 page
 * addresses. loadSignInRules downloads the rule list, findRuleForScene picks one rule, and
 * requestSignInInfo asks for that rule's info along with the activity ID. Both requests run on an
 * IO thread and report on the main thread. The caller's SignInCallback gets either a response with
 * its rule or (null, null) for a missing rule or a failed request, so one callback covers every
 * outcome.
 */
package app.telvofen;

import android.content.Context;
import android.text.TextUtils;

import api.SignInApi;

import com.xinhuamm.basic.common.http.RetrofitManager;
import com.xinhuamm.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.xinhuamm.basic.dao.model.response.user.SignInActivityResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 签到辅助工具类
 */
public class SignInHelper {

    /**
     * Type codes read by buildSignInUrlForType: 1 and 2 add a type parameter, 2 also adds a repair
     * date, and 0 or any code outside 1 to 3 falls back to the plain activity URL.
     */
    public static int TYPE_NONE = 0;
    public static int TYPE_ACTIVITY = 1;
    public static int TYPE_REPAIR = 2;
    public static int TYPE_OTHER;

    public interface SignInCallback {
        /**
         * Both arguments arrive null together when no rule matched, the response was null or a
         * request failed.
         */
        void onResult(SignInActivityResponse response, ActivitySignInRuleBean rule);
    }

    /**
     * 签到入口：远程加载签到规则，根据 scene 匹配后请求签到信息
     */
    public static void loadSignInRules(Context context, String activityId, String scene,
                                       SignInCallback callback) {
        // The three sites tested below read their rules from a separate address; every other site
        // uses this one.
        String signInUrl = "https://pub-oss.news-cloud.example/sign/activity//publish/index.json";
        if (SiteConfig.isSite57() || SiteConfig.isSite46() || SiteConfig.isSite15()) {
            signInUrl = "https://pub-test-oss.news-cloud.example/sign/activity//publish/index.json";
        }
        // The list is fetched on an IO thread, delivered on the main thread, and passed through
        // RxLifecycleUtil.bindToLifecycle for this context.
        RetrofitManager.getInstance().createService(SignInApi.class).getSignInRules(signInUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtil.bindToLifecycle(context))
                .subscribe(new Observer<List<ActivitySignInRuleBean>>() {
                    @Override
                    public void onNext(List<ActivitySignInRuleBean> list) {
                        // A match starts a second request, so for each list the callback fires
                        // once, either here or from requestSignInInfo.
                        ActivitySignInRuleBean bean = findRuleForScene(scene, list);
                        if (bean != null) {
                            resolveSignIn(context, activityId, bean, callback);
                        } else {
                            callback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors are reported the same way as a missing rule.
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * pickRule and resolveSignIn only delegate, so changes to matching or to the info request
     * belong in findRuleForScene and requestSignInInfo.
     */
    public static ActivitySignInRuleBean pickRule(String scene, List<ActivitySignInRuleBean> list) {
        return findRuleForScene(scene, list);
    }

    public static void resolveSignIn(Context context, String activityId,
                                      ActivitySignInRuleBean rule, SignInCallback callback) {
        requestSignInInfo(context, activityId, rule, callback);
    }

    public static ActivitySignInRuleBean findRuleForScene(String scene,
                                                           List<ActivitySignInRuleBean> list) {
        // An empty scene, a null list or an empty list returns null before any scan.
        if (TextUtils.isEmpty(scene) || list == null || list.size() <= 0) {
            return null;
        }
        // List order decides: the first rule whose share info lists a scene code equal to scene
        // wins, and rules with no share info or no scene list are skipped.
        for (ActivitySignInRuleBean bean : list) {
            if (bean.getShareInfo() != null) {
                List<ActivitySignInRuleBean.SceneBean> sceneList = bean.getShareInfo().getSceneList();
                if (sceneList != null) {
                    for (ActivitySignInRuleBean.SceneBean sceneBean : sceneList) {
                        if (TextUtils.equals(scene, sceneBean.getCode())) {
                            return bean;
                        }
                    }
                }
            }
        }
        // Only personalCenter has a fallback. If no rule lists that code, the first rule is
        // returned; for example, a list of three rules that never mention personalCenter returns
        // the first of them. Any other scene gets null.
        if (TextUtils.equals(scene, "personalCenter")) {
            return list.get(0);
        }
        return null;
    }

    /**
     * rule must be non-null, because its id is sent with the request. The callback gets the
     * response together with the rule, or (null, null) when the response is null or the
     * request fails.
     */
    public static void requestSignInInfo(Context context, String activityId,
                                          ActivitySignInRuleBean rule, SignInCallback callback) {
        // The rule's ID is sent with activityId, and the rule itself is kept so it can go back to
        // the caller with a non-null response.
        RetrofitManager.getInstance().createService(SignInApi.class)
                .getSimpleInfoById("https://signapi.news-cloud.example/signapi/sign/getSimpleInfoById ",
                        activityId, rule.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtil.bindToLifecycle(context))
                .subscribe(new Observer<SignInActivityResponse>() {
                    @Override
                    public void onNext(SignInActivityResponse response) {
                        if (response != null) {
                            callback.onResult(response, rule);
                        } else {
                            callback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public static String buildSignInUrl(int type, String activityId) {
        return buildSignInUrlForType(type, activityId, null);
    }

    // 根据把type字段拆分使用
    public static String buildSignInUrlForType(int type, String activityId, String date) {
        // This default serves type 0 and any code other than 1, 2 or 3: the activity ID with an
        // empty cid and no type parameter. For example, type 1 with activity "A" instead ends in
        // activityId=A&cid=&type=1.
        String signInUrl = "https://activity.news-cloud.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&cid=";
        switch (type) {
            case 1: {
                signInUrl = "https://activity.news-cloud.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&cid=&type=" + type;
                break;
            }
            case 2: {
                // Only this case uses the date argument. buildSignInUrl always passes null, so a
                // real repair date has to go through this method.
                signInUrl = "https://activity.news-cloud.example/statics/cloud-signIn-h5/index.html#/?activityId=" + activityId + "&cid=&type=" + type + "&repairDate=" + date;
                break;
            }
            case 3: {
                // Type 3 leaves out the activity ID and adds showOutlinkMenu=0.
                signInUrl = "https://activity.news-cloud.example/statics/cloud-signIn-h5/index.html#/?cid=&type=" + type + "&showOutlinkMenu=0";
                break;
            }
        }
        return signInUrl;
    }
}
