// Stand-in for the Baidu location SDK's BDLocation: a fix as the device stand-in reports it.
package com.baidu.location;

public class BDLocation {
    // The SDK's codes: 161 a network fix, 62 no fix could be made.
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
