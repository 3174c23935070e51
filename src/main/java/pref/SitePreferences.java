/*
 * Keeps site data in a private preferences file under two keys: the raw JSON string as fetched and
 * the parsed info serialised again with Gson.
 */
package pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.xinhuamm.basic.dao.model.response.main.RequestSiteInfoResult;

/** The site JSON as fetched and the site info parsed from it. */
public class SitePreferences {

    private final SharedPreferences preferences;

    public SitePreferences(Context context) {
        preferences = context.getSharedPreferences("site", Context.MODE_PRIVATE);
    }

    public void saveSiteJson(String json) {
        preferences.edit().putString("site_json", json).apply();
    }

    public void saveSiteInfo(RequestSiteInfoResult info) {
        // apply updates the in-memory value at once and writes to disk later, so getSiteInfo sees
        // the new info immediately.
        preferences.edit().putString("site_info", new Gson().toJson(info)).apply();
    }

    /** The saved info, or an empty one when nothing is saved; never null. */
    public RequestSiteInfoResult getSiteInfo() {
        // With nothing saved, the default "{}" parses to an empty object. Saving null stores
        // "null", which parses to null and takes the fallback below.
        RequestSiteInfoResult info = new Gson().fromJson(preferences.getString("site_info", "{}"),
                RequestSiteInfoResult.class);
        return info != null ? info : new RequestSiteInfoResult();
    }
}
