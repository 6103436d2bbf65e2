/*
 * A Realm record that maps a URL string to the list of GJCookie objects saved for it.
 */
package com.cyroza.android.engineer.common.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UrlCookies extends RealmObject {

    /**
     * As the primary key, url allows at most one record per URL. A plain insert of a second record
     * with the same URL fails, so replacing one needs an update-style save.
     */
    @PrimaryKey
    private String url;

    /**
     * A to-many link to GJCookie objects. On an object not yet saved to Realm it stays null until
     * setCookies runs.
     */
    private RealmList<GJCookie> cookies;

    public UrlCookies() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RealmList<GJCookie> getCookies() {
        return cookies;
    }

    public void setCookies(RealmList<GJCookie> cookies) {
        this.cookies = cookies;
    }
}
