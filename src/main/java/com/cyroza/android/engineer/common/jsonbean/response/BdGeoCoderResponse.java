package com.cyroza.android.engineer.common.jsonbean.response;

/**
 * Maps a geocoding reply onto nested beans: a status, then result.location holding lng and lat as
 * doubles.
 */
public class BdGeoCoderResponse {
    /**
     * Read result only after status is 0; because status is an int, a reply missing the field also
     * reads as 0.
     */
    private int status; //0成功
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public static class LocationBean {
            /**
             * Both default to 0.0 when missing, which is itself a valid coordinate, so a missing
             * value cannot be told apart from zero.
             */
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
