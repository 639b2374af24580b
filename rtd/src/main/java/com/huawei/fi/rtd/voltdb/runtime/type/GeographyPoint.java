package com.huawei.fi.rtd.voltdb.runtime.type;

import com.google.common.geometry.S2LatLng;
import com.google.common.geometry.S2Point;

import org.voltdb.types.GeographyPointValue;

/**
 * VoltDB GEOGRAPHY_POINT type extension to Java.
 *
 */
public strictfp class GeographyPoint extends Geography {

    /**
     * Equality, hashing and WKT output all go through this value, so two points are equal exactly
     * when their VoltDB point values are equal.
     */
    public final GeographyPointValue value;

    /**
     * Lazily filled S2 form of this point; only toS2Point sets it.
     */
    private S2Point point;


    public GeographyPoint(S2Point point) {
        if (point == null) {
            throw new IllegalArgumentException("point is null");
        }

        // The VoltDB constructor takes longitude first, then latitude.
        S2LatLng latLng = new S2LatLng(point);
        this.value = new GeographyPointValue(latLng.lngDegrees(), latLng.latDegrees());
    }

    public GeographyPoint(String wktPoint) {
        this.value = GeographyPointValue.fromWKT(wktPoint);
    }

    /**
     * Standard "statically invoked factory method" for GeographyPoint objects.
     *
     * @param point an {@link S2Point}, non-{@code null}.
     * @return a {@link GeographyPoint} object equivalent to the specified {@code point} S2 point.
     */
    public static GeographyPoint fromS2Point(S2Point point) {
        return new GeographyPoint(point);
    }

    /**
     * Standard "statically invoked factory method" for GeographyPoint objects.
     *
     * @param wktPoint a WKT string, non-{@code null}.
     * @return a {@link GeographyPoint} object equivalent to the specified {@code wktPoint} WKT point.
     */
    public static GeographyPoint fromWKT(String wktPoint) {
        return new GeographyPoint(wktPoint);
    }

    /**
     * Measures the great circle distance between this point and the {@code otherPoint}.
     *
     * @param otherPoint a {@link GeographyPoint} object, must not be {@code null}.
     * @return the great circle distance between this point and the {@code otherPoint}, in radians.
     */
    public double getDistance(GeographyPoint otherPoint) {
        if (otherPoint == null) {
            throw new IllegalArgumentException("point is null");
        }

        // normalized() clamps latitude and wraps longitude into range before the distance is
        // measured.
        S2LatLng pt1 = S2LatLng.fromDegrees(value.getLatitude(), value.getLongitude()).normalized();
        S2LatLng pt2 = S2LatLng.fromDegrees(otherPoint.getLatitude(), otherPoint.getLongitude()).normalized();

        // The result is an angle, not a length; e.g. 0.01 rad times an Earth radius of about 6371
        // km is about 63.7 km.
        return pt1.getDistance(pt2).radians();
    }

    /**
     * Delegates to the polygon so both directions use the same computation; the result is in
     * radians.
     */
    public double getDistance(GeographyPolygon polygon) {
        if (polygon == null) {
            throw new IllegalArgumentException("polygon is null");
        }
        return polygon.getDistance(this);
    }

    /**
     * Gets the latitude coordinate part of this geography point.
     *
     * @return the latitude coordinate value, in degrees.
     */
    public double getLatitude() {
        return value.getLatitude();
    }

    /**
     * Gets the longitude coordinate part of this geography point.
     *
     * @return the longitude coordinate value, in degrees.
     */
    public double getLongitude() {
        return value.getLongitude();
    }

    /**
     * Computed once on first call and then reused; equals and hashCode never look at it.
     */
    public S2Point toS2Point() {
        if (point == null) {
            point = S2LatLng.fromDegrees(value.getLatitude(), value.getLongitude()).toPoint();
        }
        return point;
    }

    /**
     * Returns the WKT text of this geography point.
     *
     * @return the WKT text of this geography point.
     */
    public String toWKT() {
        return value.toWKT();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeographyPoint) {
            return value.equals(((GeographyPoint)obj).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toWKT();
    }

}
