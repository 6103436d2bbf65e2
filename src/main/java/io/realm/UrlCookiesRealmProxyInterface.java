/*
 * Declares a getter and a setter for a URL string and for a RealmList of GJCookie objects.
 */
package io.realm;

import com.cyroza.android.engineer.common.realm.GJCookie;

public interface UrlCookiesRealmProxyInterface {
    public String realmGet$url();
    public RealmList<GJCookie> realmGet$cookies();
    public void realmSet$url(String value);
    public void realmSet$cookies(RealmList<GJCookie> value);
}
