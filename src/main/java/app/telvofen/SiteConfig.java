/*
 * Answers which deployment site this build is for by comparing a fixed site ID with known IDs, and
 * loads the remote site configuration with a stored fallback. Each single-site predicate tests
 * CURRENT_SITE_ID against one literal, and the group predicates join such tests with OR, so
 * results change only when the constant does. Other code, such as SignInHelper and
 * getRftDetailActivityPath, branches on these predicates. fetchSiteInfo downloads the site JSON,
 * saves its raw and parsed forms to SitePreferences, and falls back to the saved parsed info on
 * error. loadSiteInfo runs that fetch off the main thread and hands the result to a Kotlin
 * callback.
 */
package app.telvofen;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xinhuamm.basic.common.http.RetrofitManager;
import com.xinhuamm.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

import api.SiteApi;

import pref.SitePreferences;

public class SiteConfig {
    // 当前站点 ID
    private static final String CURRENT_SITE_ID = "8a4fa19aeece4485af0f41937135089d";

    public static boolean isSite01() {
        return TextUtils.equals(CURRENT_SITE_ID, "8a592b59fae04b5180d9324670ebc21c");
    }

    public static boolean isSite02() {
        return TextUtils.equals(CURRENT_SITE_ID, "6632816368144a348ee87f2804a06298");
    }

    public static boolean isSite03() {
        return TextUtils.equals(CURRENT_SITE_ID, "9c84cb151fff4db0895042d4ed6b3c97");
    }

    public static boolean isSite04() {
        return TextUtils.equals(CURRENT_SITE_ID, "13790e805d76441c8b7392cebb12ba18");
    }

    public static boolean isSite05() {
        // Also true whenever isSite57 is true, so any branch on isSite05 covers that site as well.
        return TextUtils.equals(CURRENT_SITE_ID, "5c859ea5c1474691b2e40684f381a4ea") || isSite57();
    }

    public static boolean isSite06() {
        return TextUtils.equals(CURRENT_SITE_ID, "f561118ef0604d5c8b340f7ee90ac90f");
    }

    public static boolean isSiteGroup08_09() {
        return isSite09() || isSite08();
    }

    public static boolean isSite08() {
        return TextUtils.equals(CURRENT_SITE_ID, "9eaf8b1d81354ad5928961f7dac85829");
    }

    public static boolean isSite09() {
        return TextUtils.equals(CURRENT_SITE_ID, "3b578cc971ac4a229a8b0e4935f6be4c");
    }

    public static boolean isSite10() {
        return TextUtils.equals(CURRENT_SITE_ID, "a494bb8ce5734957a03479e4a804f48d");
    }

    public static boolean isSite11() {
        return TextUtils.equals(CURRENT_SITE_ID, "cc3ff2e2961248cc956bb7bf173be4a0");
    }

    /**
     * isSiteGroup14_15 also feeds isSiteGroup14_15_32, isAnySiteBasic and isAnySiteExtended, while
     * loadSignInRules tests isSite15 on its own.
     */
    public static boolean isSiteGroup14_15() {
        return isSite15() || isSite14();
    }

    /**
     * Builds on isSiteGroup14_15, so it is true for any of isSite14, isSite15 or isSite32.
     */
    public static boolean isSiteGroup14_15_32() {
        return isSiteGroup14_15() || isSite32();
    }

    public static boolean isSite14() {
        return TextUtils.equals(CURRENT_SITE_ID, "8512408cff50417498970739537d1a32");
    }

    public static boolean isSite15() {
        return TextUtils.equals(CURRENT_SITE_ID, "a61ea98e0d9e4b18bba8c2bb0dfed49d");
    }

    public static boolean isSite16() {
        return TextUtils.equals(CURRENT_SITE_ID, "b006cdc006294833891c11ebd09d30c9");
    }

    public static boolean isSite17() {
        return TextUtils.equals(CURRENT_SITE_ID, "4262364c63594b75a9db345be7f9bf61");
    }

    public static boolean isSite18() {
        return TextUtils.equals(CURRENT_SITE_ID, "c508cfbe9292471d91ddcadb72e58faa");
    }

    public static boolean isSite19() {
        return TextUtils.equals(CURRENT_SITE_ID, "b29bf746c81f47b29a6729bed08c2814");
    }

    public static boolean isSite20() {
        return TextUtils.equals(CURRENT_SITE_ID, "5fda20a79ba046ae8487bf1c7856ba6a");
    }

    public static boolean isSiteGroup22_23() {
        return isSite22() || isSite23();
    }

    public static boolean isSite22() {
        return TextUtils.equals(CURRENT_SITE_ID, "6edfb16544f3410195919ec712d1d6fa");
    }

    public static boolean isSite23() {
        return TextUtils.equals(CURRENT_SITE_ID, "05d5b449bfc74c8ab631aa58bb5d6736");
    }

    public static boolean isSite24() {
        return TextUtils.equals(CURRENT_SITE_ID, "0ee084a659134c77bb2d201241d72e4a");
    }

    public static boolean isSite25() {
        return TextUtils.equals(CURRENT_SITE_ID, "a151dfc1190c4499b2ceee72c5f1fa41");
    }

    public static boolean isSite26() {
        return TextUtils.equals(CURRENT_SITE_ID, "220bf2d2bbae4b0ba29f123b6d11d172");
    }

    public static boolean isSite27() {
        return TextUtils.equals(CURRENT_SITE_ID, "4c5cd7e99fff44a7a54a70bd161e18ac");
    }

    public static boolean isSite28() {
        return TextUtils.equals(CURRENT_SITE_ID, "93ed9803e42d43f3be794d00065293a8");
    }

    public static boolean isSite29() {
        return TextUtils.equals(CURRENT_SITE_ID, "08eb4d10c03c4a2390de6ba552d25369");
    }

    public static boolean isSite30() {
        return TextUtils.equals(CURRENT_SITE_ID, "bfeb4822c0824bc9ac48a588dda9ee12");
    }

    public static boolean isSite31() {
        return TextUtils.equals(CURRENT_SITE_ID, "570a50fba2c146ca9efa552ed8300ec4");
    }

    public static boolean isSiteGroup31_32() {
        return isSite32() || isSite31();
    }

    public static boolean isSite32() {
        return TextUtils.equals(CURRENT_SITE_ID, "b496650d5db94435a690db7326131dc9");
    }

    public static boolean isSite33() {
        return TextUtils.equals(CURRENT_SITE_ID, "2237f37acd3f4612afaca18e6809cbf2");
    }

    public static boolean isSite34() {
        return TextUtils.equals(CURRENT_SITE_ID, "af9511bf7f2845c09313e4e0d89a556c");
    }

    public static boolean isSite35() {
        return TextUtils.equals(CURRENT_SITE_ID, "ea1cf11ceacd4d6b914fa9d78e550b91");
    }

    public static boolean isSiteDisabled() {
        return false;
    }

    public static boolean isSite36() {
        return TextUtils.equals(CURRENT_SITE_ID, "1941f544b4df4b17826797632d21cbb2");
    }

    public static boolean isSite37() {
        return TextUtils.equals(CURRENT_SITE_ID, "bcaa79a54ae443d1866513a3178e3f96");
    }

    public static boolean isSite38() {
        return TextUtils.equals(CURRENT_SITE_ID, "fa3da18567ff4eebbb2f3b50603f3125");
    }

    public static boolean isSite39() {
        return TextUtils.equals(CURRENT_SITE_ID, "82dcdad6b80b4f2d8a13067e5fce2e7a");
    }
    /**
     * Compares the same ID as isSite19, so the two always give the same answer.
     */
    public static boolean isSite19Alt() {
        return TextUtils.equals(CURRENT_SITE_ID, "b29bf746c81f47b29a6729bed08c2814");
    }

    public static boolean isSite40() {
        return TextUtils.equals(CURRENT_SITE_ID, "b8a735229e5a406aaca58cc748bef9f0");
    }

    public static boolean isSite41() {
        return TextUtils.equals(CURRENT_SITE_ID, "3fe1fa8bb6044f109b81c1715420fb64");
    }

    public static boolean isSite42() {
        return TextUtils.equals(CURRENT_SITE_ID, "6683259530d14fc28cc6a4a98759ea62");
    }

    /**
     * Like isSiteGroup47_48, isSiteGroup50_51, isSiteGroup54_55 and isSiteGroup64_65, this group
     * compares two IDs inline instead of calling single-site predicates, so changing either ID
     * means editing the group itself.
     */
    public static boolean isSiteGroup43_44() {
        return TextUtils.equals(CURRENT_SITE_ID, "c510269b15014be4aaf5aa6d2b92c629") ||
                TextUtils.equals(CURRENT_SITE_ID, "5647cd95dada4c05b43534b3ea3904ad");
    }

    public static boolean isSite45() {
        return TextUtils.equals(CURRENT_SITE_ID, "1b256b0f17094c9692adee55ae3000fe");
    }

    /**
     * True when any of four single-site predicates holds; it uses isSite19, which matches the same
     * ID as isSite19Alt.
     */
    public static boolean isSiteGroup16_19_34_40() {
        return isSite16() || isSite40() || isSite34() || isSite19();
    }

    public static boolean isSite46() {
        return TextUtils.equals(CURRENT_SITE_ID, "dff9cc384b75483882e30e40e6d74279");
    }

    public static boolean isSiteGroup47_48() {
        return TextUtils.equals(CURRENT_SITE_ID, "fc9e2e398aca4b7da83d7ffe9c5c954b") ||
                TextUtils.equals(CURRENT_SITE_ID, "2b0cbbb1d563414393513f147f7e9799");
    }
    public static boolean isSite49() {
        return TextUtils.equals(CURRENT_SITE_ID, "76f434e3927440b9bcd3387bfbf47756");
    }

    public static boolean isSiteGroup50_51() {
        return TextUtils.equals(CURRENT_SITE_ID, "4655186097324fc6910a09ead339d89a") ||
                TextUtils.equals(CURRENT_SITE_ID, "b19c48f2b94344bb9fe358af48bb7461");
    }
    public static boolean isSite52() {
        return TextUtils.equals(CURRENT_SITE_ID, "0d1a3a8160394a45b447830acbac19a3");
    }
    public static boolean isSite53() {
        return TextUtils.equals(CURRENT_SITE_ID, "9ebaa93f73a34624b30b548271ec559f");
    }

    public static boolean isSiteGroup54_55() {
        return TextUtils.equals(CURRENT_SITE_ID, "26478ff03ef4404e8fb637216376079d") ||
                TextUtils.equals(CURRENT_SITE_ID, "16478ff03ef4404e8fb637216376079d");
    }

    public static boolean isSite56() {
        return TextUtils.equals(CURRENT_SITE_ID, "c62581eb17ed4b029ccc2ab57eaf991d");
    }

    public static boolean isSite57() {
        return TextUtils.equals(CURRENT_SITE_ID, "b5b45f34cedf466cae923971c5843b9f");
    }

    public static boolean isSite58() {
        return TextUtils.equals(CURRENT_SITE_ID, "899911efddc94d60bef5d19124362220");
    }

    public static boolean isSite59() {
        return TextUtils.equals(CURRENT_SITE_ID, "cb6599948d264871a6509442d45fc11b");
    }

    public static boolean isSite60() {
        return TextUtils.equals(CURRENT_SITE_ID, "3c39c57ffedf4eb5868bca9bf1dd21ea");
    }

    public static boolean isSite61() {
        return TextUtils.equals(CURRENT_SITE_ID, "3355241c1a554a7abd60c885710f6cd9");
    }

    public static boolean isSite62() {
        return TextUtils.equals(CURRENT_SITE_ID, "b32c133d41ba441da71758dcaa4f1a0f");
    }

    public static boolean isSite63() {
        return TextUtils.equals(CURRENT_SITE_ID, "a42bf9ee9c224a44a393aafc33990c78");
    }


    /**
     * Chooses a detail-screen path from type and site. Type 1 with isSite62 gets the comment
     * variant, and type 2 with isSite57, isSite32 or isSite18 gets the radio variant. Every other
     * pairing, including type 1 on other sites or any other type, gets the plain path. Example:
     * type 2 when only isSite18 is true returns "/rft/RftRadioVodDetailActivity".
     */
    public static String getRftDetailActivityPath(int type){
        if (type == 1 && SiteConfig.isSite62()) {
            return "/rft/RftVodDetailHaveCommentActivity";
        }else if (type == 2 && (SiteConfig.isSite57() || SiteConfig.isSite32() || SiteConfig.isSite18())){
            return "/rft/RftRadioVodDetailActivity";
        }else {
            return "/rft/RftVodDetailActivity";
        }
    }

    public static boolean isSiteGroup64_65() {
        return TextUtils.equals(CURRENT_SITE_ID, "e180ae32e3e04641a9c76823d9e4a73b") ||
                TextUtils.equals(CURRENT_SITE_ID, "3f59377a30414bbb98c9db5e5d9bf103");
    }
    /**
     * Covers the same sites as isAnySiteBasic plus isSite46 and isSite27, so any build that passes
     * the basic check also passes this one; a site added to one list but not the other breaks that
     * relation.
     */
    public static boolean isAnySiteExtended() {
        return isSite46() || isSite61() || isSiteGroup14_15() || isSite52() || isSiteGroup64_65() ||
                isSite11() || isSite10() || isSite25() || isSite68() ||
                isSite45() || isSite29() || isSite67() || isSite66() ||
                isSite27()
                ;
    }

    public static boolean isAnySiteBasic() {
        return isSite61() || isSiteGroup14_15() || isSite52() || isSiteGroup64_65() ||
                isSite11() || isSite10() || isSite25() || isSite68() ||
                isSite45() || isSite29() || isSite67() || isSite66()
                ;
    }

    public static boolean isSite66() {
        return TextUtils.equals(CURRENT_SITE_ID, "4621212cc8da4537bff0e333b86ebdb6");
    }
    public static boolean isSite67() {
        return TextUtils.equals(CURRENT_SITE_ID, "d10f290c82794cba8253a9854f9bfc85");
    }
    public static boolean isSite68() {
        return TextUtils.equals(CURRENT_SITE_ID, "70eb35ec9e3745908db27dcd88536011");
    }

    /**
     * Nothing is requested until someone subscribes, and the subscriber chooses the threads;
     * loadSiteInfo subscribes on an IO thread.
     */
    public static Observable<RequestSiteInfoResult> fetchSiteInfo(Context context, Retrofit retrofit) {
        return retrofit.create(SiteApi.class).getSiteJson("https://app.city-news.example/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        // An unsuccessful status or a null body returns this fresh empty result
                        // rather than the saved one, and nothing is saved in that case.
                        RequestSiteInfoResult resultBean = new RequestSiteInfoResult();
                        if (response.isSuccessful() && response.body() != null) {
                            // The body can be read only once, so this single string is both stored
                            // raw and parsed.
                            String json = response.body().string();
                            SitePreferences preSite = new SitePreferences(context);
                            // The raw JSON is saved before parsing. If Gson throws, the new raw
                            // JSON is already stored while the error path below returns the
                            // previously saved parsed info.
                            preSite.saveSiteJson(json);
                            resultBean = new Gson().fromJson(json, RequestSiteInfoResult.class);
                            preSite.saveSiteInfo(resultBean);
                        }
                        return resultBean;
                    }

                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        // Errors from the request, the body read or the parse all become the last
                        // saved parsed info, so subscribers usually see onNext rather than
                        // onError.
                        SitePreferences preSite = new SitePreferences(context);
                        return Observable.just(preSite.getSiteInfo());
                    }
                });
    }


    public static void loadSiteInfo(Context context, Function1<RequestSiteInfoResult, Unit> callback) {
        // Results arrive on the main thread. The Disposable given to onSubscribe is ignored, so
        // nothing here cancels the request.
        fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RequestSiteInfoResult>() {
            @Override
            public void onNext(RequestSiteInfoResult requestSiteInfoResult) {
                callback.invoke(requestSiteInfoResult);
            }

            @Override
            public void onError(Throwable throwable) {
                // An error that still reaches the subscriber is also answered from the saved info,
                // so the callback runs on both the success and the error path.
                SitePreferences preSite = new SitePreferences(context);
                callback.invoke(preSite.getSiteInfo());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


}
