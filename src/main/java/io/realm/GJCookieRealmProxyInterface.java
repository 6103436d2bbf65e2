/*
 * Declares a getter and a setter for each of nine cookie fields, named with realmGet$ and
 * realmSet$ prefixes. The fields match those the cookie store copies into its beans: name, value,
 * expiry time, domain, path, and the secure, httpOnly, persistent and hostOnly flags.
 */
package io.realm;

public interface GJCookieRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$value();
    public long realmGet$expiresAt();
    public String realmGet$domain();
    public String realmGet$path();
    public boolean realmGet$secure();
    public boolean realmGet$httpOnly();
    public boolean realmGet$persistent();
    public boolean realmGet$hostOnly();
    public void realmSet$name(String value);
    public void realmSet$value(String value);
    public void realmSet$expiresAt(long value);
    public void realmSet$domain(String value);
    public void realmSet$path(String value);
    public void realmSet$secure(boolean value);
    public void realmSet$httpOnly(boolean value);
    public void realmSet$persistent(boolean value);
    public void realmSet$hostOnly(boolean value);
}
