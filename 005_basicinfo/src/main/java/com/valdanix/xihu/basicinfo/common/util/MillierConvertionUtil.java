/*
 * Projects longitude and latitude in degrees onto Miller-style plane coordinates in meters, with
 * the origin at the top-left of the world map.
 */
package com.valdanix.xihu.basicinfo.common.util;

/**
 * 经纬度转米勒投影平面坐标（米）
 */
public class MillierConvertionUtil {

    private static final double EARTH_RADIUS = 6378137d;

    /**
     * 返回 {x, y}
     */
    public static double[] millierConvertion(double lon, double lat) {
        double l = 2 * Math.PI * EARTH_RADIUS;
        double w = l;
        double h = l / 2;
        double mill = 2.3;
        double x = lon * Math.PI / 180;
        double y = lat * Math.PI / 180;
        y = 1.25 * Math.log(Math.tan(0.25 * Math.PI + 0.4 * y));
        // Longitude 0 maps to x = w/2 ≈ 20037508.34, and latitude 0 gives y = h/2 ≈ 10018754.17; y
        // grows southward.
        x = (w / 2) + (w / (2 * Math.PI)) * x;
        y = (h / 2) - (h / (2 * mill)) * y;
        return new double[]{x, y};
    }
}
