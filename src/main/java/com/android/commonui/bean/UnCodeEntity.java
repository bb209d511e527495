/*
 * Has only getters and no constructors, so its private fields can be filled only by reflection, as
 * a JSON mapper does; a key missing from the answer leaves its object or list null and its number
 * 0.
 */
package com.android.commonui.bean;

import java.util.List;

/**
 * Answer of the reverse-geocoding service (reverse_geocoding/v3, output=json) as GPSToAddreUtils
 * reads it: the formatted address and position of the queried point, its city, and the points of
 * interest around it. Field names are the service's keys.
 */
public class UnCodeEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private LocationBean location;
        private String formatted_address;
        private AddressComponentBean addressComponent;
        /**
         * Null when the answer has no pois key, so check it before iterating.
         */
        private List<PoisBean> pois;

        public LocationBean getLocation() {
            return location;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public static class LocationBean {
            /**
             * Missing keys read as 0.0, which is itself a valid coordinate, so a zero here cannot
             * be told apart from an absent value.
             */
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        public static class AddressComponentBean {
            private String city;

            public String getCity() {
                return city;
            }
        }

        public static class PoisBean {
            private String addr;
            private PointBean point;

            public String getAddr() {
                return addr;
            }

            public PointBean getPoint() {
                return point;
            }

            public static class PointBean {
                private double x;
                private double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }
            }
        }
    }
}
