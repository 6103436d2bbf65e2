/*
 * Persists OkHttp cookies in Realm, keyed by request host, with one UrlCookies record per host
 * holding a list of GJCookie rows. Every method opens the default Realm, works inside a
 * transaction and closes the Realm, converting between GJCookie and OkHttp Cookie on each call.
 * add merges incoming cookies into the host's record by name. get and getCookies rebuild Cookie
 * objects for one host or for all hosts, and remove and removeAll delete whole host records.
 */
package com.cyroza.android.engineer.utils.okhttp.cookie;

import com.cyroza.android.engineer.common.realm.GJCookie;
import com.cyroza.android.engineer.common.realm.UrlCookies;
import com.zhy.http.okhttp.cookie.store.CookieStore;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class GJCookieStore implements CookieStore {

    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {


        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<Cookie> oCookies =null;
        // Lookup uses uri.host() only, so every path and scheme on the same host shares one
        // record, and the "url" field holds a host name rather than a full URL.
        UrlCookies urlCookies = realm.where(UrlCookies.class).equalTo("url", uri.host()).findFirst();
        if (urlCookies != null) {
            // Stored rows are copied into plain Cookie objects because Realm-managed objects can't
            // be used once the Realm is closed, and the merge below edits this copy, not the
            // database.
            oCookies = new ArrayList<>();
            Cookie.Builder builder;
            for (int i = 0; i <urlCookies.getCookies().size(); i++) {
                builder = new Cookie.Builder();
                builder.name(urlCookies.getCookies().get(i).getName());
                builder.value(urlCookies.getCookies().get(i).getValue());
                builder.expiresAt(urlCookies.getCookies().get(i).getExpiresAt());
                // Host-only cookies are rebuilt with hostOnlyDomain so they still match only that
                // exact host; the others use domain, which also matches subdomains.
                if (urlCookies.getCookies().get(i).isHostOnly()) {
                    builder.hostOnlyDomain(urlCookies.getCookies().get(i).getDomain());
                } else {
                    builder.domain(urlCookies.getCookies().get(i).getDomain());
                }
                builder.path(urlCookies.getCookies().get(i).getPath());
                if (urlCookies.getCookies().get(i).isSecure()) {
                    builder.secure();
                }
                if (urlCookies.getCookies().get(i).isHttpOnly()) {
                    builder.httpOnly();
                }

                oCookies.add(builder.build());
            }

        }
        realm.commitTransaction();

        if (oCookies != null) {
            // drop stored cookies that are replaced by new ones with the same name
            Iterator<Cookie> itNew = cookies.iterator();
            String newCookieName;
            String oldCookieName;
            while(itNew.hasNext()){
                newCookieName = itNew.next().name();
                Iterator<Cookie> itOld = oCookies.iterator();
                while (newCookieName != null && itOld.hasNext()) {
                    oldCookieName = itOld.next().name();
                    if (oldCookieName != null && newCookieName.equals(oldCookieName)) {
                        itOld.remove();
                    }
                }
            }
            // Worked example: stored a=1,b=2 and incoming b=3,c=4 leave a=1 after the loop, and
            // the result is a=1,b=3,c=4. Matching is by name only, whatever the domain or path,
            // and two incoming cookies with the same name are both kept.
            oCookies.addAll(cookies);
            realm.beginTransaction();
            // The record is looked up again inside the new transaction and replaced as a whole:
            // the record found is deleted, and a new one is created that holds the full merged
            // list.
            UrlCookies oldUrlCookies = realm.where(UrlCookies.class).equalTo("url", uri.host()).findFirst();
            if (oldUrlCookies != null) {
                oldUrlCookies.deleteFromRealm();
            }
            UrlCookies data = realm.createObject(UrlCookies.class);
            data.setUrl(uri.host());

            RealmList<GJCookie> gjCookieRealmList = new RealmList<GJCookie>();
            for (int i = 0; i < oCookies.size(); i++) {
                // All nine Cookie attributes, including persistent and hostOnly, are copied into
                // the GJCookie row.
                gjCookieRealmList.add( new GJCookie(oCookies.get(i).name(), oCookies.get(i).value(),
                        oCookies.get(i).expiresAt(), oCookies.get(i).domain(), oCookies.get(i).path(),
                        oCookies.get(i).secure(), oCookies.get(i).httpOnly(), oCookies.get(i).persistent(), oCookies.get(i).hostOnly()));
            }
            data.setCookies(gjCookieRealmList);
            realm.commitTransaction();

        } else {
            // There is no record for this host yet, so the incoming cookies are stored as they
            // are, with no merge.
            realm.beginTransaction();
            UrlCookies data = realm.createObject(UrlCookies.class);
            data.setUrl(uri.host());
            RealmList<GJCookie> gjCookieRealmList = new RealmList<GJCookie>();
            for (int i = 0; i < cookies.size(); i++) {
                gjCookieRealmList.add( new GJCookie(cookies.get(i).name(), cookies.get(i).value(),
                        cookies.get(i).expiresAt(), cookies.get(i).domain(), cookies.get(i).path(),
                        cookies.get(i).secure(), cookies.get(i).httpOnly(), cookies.get(i).persistent(), cookies.get(i).hostOnly()));
            }
            data.setCookies(gjCookieRealmList);
            realm.commitTransaction();
        }
        realm.close();
    }

    @Override
    public List<Cookie> get(HttpUrl uri) {

        // Returns an empty list when the host has no record; otherwise it returns every stored
        // cookie for the host, rebuilt the same way as in add.
        List<Cookie> cookies = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UrlCookies urlCookies = realm.where(UrlCookies.class).equalTo("url", uri.host()).findFirst();
        if (urlCookies == null) {
            cookies = new ArrayList<>();
        } else {
            RealmList<GJCookie> cookieRealmList = urlCookies.getCookies();

            Cookie.Builder builder;
            for (int i = 0; i < cookieRealmList.size(); i++) {
                builder = new Cookie.Builder();
                builder.name(urlCookies.getCookies().get(i).getName());
                builder.value(urlCookies.getCookies().get(i).getValue());
                builder.expiresAt(urlCookies.getCookies().get(i).getExpiresAt());
                if (urlCookies.getCookies().get(i).isHostOnly()) {
                    builder.hostOnlyDomain(urlCookies.getCookies().get(i).getDomain());
                } else {
                    builder.domain(urlCookies.getCookies().get(i).getDomain());
                }
                builder.path(urlCookies.getCookies().get(i).getPath());
                if (urlCookies.getCookies().get(i).isSecure()) {
                    builder.secure();
                }
                if (urlCookies.getCookies().get(i).isHttpOnly()) {
                    builder.httpOnly();
                }

                cookies.add(builder.build());
            }
        }
        // The transaction is committed and the Realm closed only after conversion, so the returned
        // Cookie objects do not depend on managed rows.
        realm.commitTransaction();
        realm.close();
        return cookies;
    }

    @Override
    public boolean removeAll() {
        // Deletes every UrlCookies record and always returns true.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UrlCookies.class);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Flattens the cookies of every host into one list, ordered by record and then by position
        // within each record's list.
        List<UrlCookies> urlCookiesList = realm.where(UrlCookies.class).findAll();
        Cookie.Builder builder;
        for (int i = 0; i < urlCookiesList.size(); i++) {
            for (int j = 0; j < urlCookiesList.get(i).getCookies().size(); j++) {
                builder = new Cookie.Builder();
                builder.name(urlCookiesList.get(i).getCookies().get(j).getName());
                builder.value(urlCookiesList.get(i).getCookies().get(j).getValue());
                builder.expiresAt(urlCookiesList.get(i).getCookies().get(j).getExpiresAt());
                if (urlCookiesList.get(i).getCookies().get(j).isHostOnly()) {
                    builder.hostOnlyDomain(urlCookiesList.get(i).getCookies().get(j).getDomain());
                } else {
                    builder.domain(urlCookiesList.get(i).getCookies().get(j).getDomain());
                }
                builder.path(urlCookiesList.get(i).getCookies().get(j).getPath());
                if (urlCookiesList.get(i).getCookies().get(j).isSecure()) {
                    builder.secure();
                }
                if (urlCookiesList.get(i).getCookies().get(j).isHttpOnly()) {
                    builder.httpOnly();
                }

                cookies.add(builder.build());
            }

        }
        realm.commitTransaction();
        realm.close();
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        // Deletes the entire record for the host, so all of that host's cookies go, not only the
        // one passed in. Returns true only if a record existed.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UrlCookies urlCookies = realm.where(UrlCookies.class).equalTo("url", uri.host()).findFirst();
        boolean result = false;
        if (urlCookies != null) {
            result = true;
            urlCookies.deleteFromRealm();
            realm.commitTransaction();
            realm.close();
        } else {
            realm.commitTransaction();
            realm.close();
        }

        return result;
    }

}
