/*
 * Finds which of four map apps are installed and opens driving directions to a coordinate in one
 * of them, or in a web route planner. getInstalledMapAppList checks the package-name constants in
 * a fixed order and returns display labels. Every opener builds a view URI by string concatenation
 * and hands it to one private helper, which pins the intent to the app's package when it is given
 * one.
 */
package com.cyroza.android.engineer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图导航：查找已安装的地图应用，并以目的地坐标打开
 */
public class MapUtils {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";

    /**
     * A missing package shows up as NameNotFoundException, which is read as not installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Labels are added in the order the constants are declared; an empty list means none of the
     * four was found.
     */
    public static List<String> getInstalledMapAppList(Context context) {
        List<String> list = new ArrayList<>();
        if (isInstalled(context, PN_BAIDU_MAP)) {
            list.add("百度地图");
        }
        if (isInstalled(context, PN_GAODE_MAP)) {
            list.add("高德地图");
        }
        if (isInstalled(context, PN_TENCENT_MAP)) {
            list.add("腾讯地图");
        }
        if (isInstalled(context, PN_GOOGLE_MAP)) {
            list.add("google地图");
        }
        return list;
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // startActivity throws ActivityNotFoundException if nothing handles the URI, for example
        // when the pinned app was removed after the list was built.
        context.startActivity(intent);
    }

    public static void openBdMap(Context context, double lat, double lng, String address) {
        // Addresses are inserted without encoding, so text holding &, | or # is split as URI
        // syntax and the destination name does not arrive whole.
        open(context, "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + address
                + "&mode=driving", PN_BAIDU_MAP);
    }

    public static void openAMap(Context context, double lat, double lng, String address) {
        open(context, "androidamap://route?sourceApplication=engineer&dlat=" + lat + "&dlon=" + lng
                + "&dname=" + address + "&dev=0&t=0", PN_GAODE_MAP);
    }

    public static void openTencentMap(Context context, double lat, double lng, String address) {
        open(context, "qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + lat + "," + lng,
                PN_TENCENT_MAP);
    }

    public static void openGoogleMap(Context context, double lat, double lng, String address) {
        open(context, "google.navigation:q=" + lat + "," + lng, PN_GOOGLE_MAP);
    }

    /**
     * 未安装地图应用时用网页地图规划路线
     */
    public static void openTencentWapMap(Context context, double lat, double lng, double fromLat, double fromLng, String address) {
        // With a null package the system picks the handler for the https link; fromLat and fromLng
        // set the start point, while lat and lng set the destination.
        open(context, "https://apis.map.qq.com/uri/v1/routeplan?type=drive&from=我的位置&fromcoord=" + fromLat + ","
                + fromLng + "&to=" + address + "&tocoord=" + lat + "," + lng + "&policy=0&referer=engineer", null);
    }
}
