/*
 * Keeps each field an OkHttp Cookie exposes, namely name, value, expiry, domain, path and four
 * flags, as a plain property. A cookie's values can therefore pass through the full constructor
 * one to one and survive a JSON round trip. The bean has no behaviour of its own.
 */
package com.cyroza.android.engineer.common.jsonbean;

/** One stored OkHttp cookie; the no-arg constructor and setters let fastjson read it back. */
public class GJCookieBean {
    private String name;
    private String value;
    /**
     * Kept as a long, because an int would overflow on epoch-millisecond expiry values.
     */
    private long expiresAt;
    private String domain;
    private String path;
    private boolean secure;
    private boolean httpOnly;
    /**
     * persistent and hostOnly match the OkHttp Cookie flags of the same names: false for
     * persistent means a session cookie, and true for hostOnly means the domain must match
     * exactly.
     */
    private boolean persistent;
    private boolean hostOnly;

    public GJCookieBean() {
    }

    /**
     * Nine positional values with four adjacent booleans, so swapping secure and httpOnly, for
     * example, still compiles and silently stores the wrong flags.
     */
    public GJCookieBean(String name, String value, long expiresAt, String domain, String path,
                        boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    public void setHttpOnly(boolean httpOnly) {
        this.httpOnly = httpOnly;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isHostOnly() {
        return hostOnly;
    }

    public void setHostOnly(boolean hostOnly) {
        this.hostOnly = hostOnly;
    }
}
