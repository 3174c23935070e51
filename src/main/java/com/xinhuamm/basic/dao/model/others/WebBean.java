/*
 * Carries a web page request between activities inside a Parcel; only the URL is read back through
 * a getter.
 */
package com.xinhuamm.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/** What the web page opens: a type, a title and the URL. */
public class WebBean implements Parcelable {

    private final int type;
    private final String title;
    private final String url;

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, an int then two strings, must match the read order in createFromParcel,
        // or the fields come back swapped.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads follow the write order. A
            // null title or URL survives the trip, because writeString and readString carry null.
            return new WebBean(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
