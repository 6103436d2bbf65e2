/*
 * Builds absolute paths for a "FixEngineer" directory at the root of external storage and a
 * "Cache" directory inside it. Each directory is created on first request, and each getter returns
 * null when its directory cannot be made or the name belongs to a plain file.
 */
package com.cyroza.android.engineer.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PathUtil {
    public static final String ROOT  = "FixEngineer";
    public static final String CACHE  = "Cache";

    public static String getRoot() {
        File sdCard = Environment.getExternalStorageDirectory().getAbsoluteFile();
        File rootFile = new File(sdCard, ROOT);
        String rootPath = null;
        // mkdir creates only this one level, and it fails when external storage is unavailable,
        // which leaves rootPath null.
        if (rootFile.exists() || rootFile.mkdir()) {
            if (rootFile.isDirectory()) {
                rootPath = rootFile.getAbsolutePath();
            }
        }
        return rootPath;
    }
    public static String getCache(){
        String cachePath = null;
        String root = getRoot();
        // With no root the cache path stays null as well, so callers must check for null before
        // building file paths.
        if(!TextUtils.isEmpty(root)){
            File cacheFile = new File(root,CACHE);
            if(cacheFile.exists()||cacheFile.mkdir()){
                if(cacheFile.isDirectory()){
                    cachePath = cacheFile.getAbsolutePath();
                }
            }
        }
        return cachePath;
    }
}
