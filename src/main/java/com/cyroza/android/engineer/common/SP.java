/*
 * Holds SharedPreferences key names; COOKIES is the key for the saved cookies.
 */
package com.cyroza.android.engineer.common;

/**
 * SharedPreferences 键名
 */
public class SP {
    public static final String COOKIES = "cookies";
}
