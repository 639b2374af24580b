package com.huawei.fi.rtd.voltdb.runtime.functions;

import com.google.common.geometry.S2Loop;
import com.google.common.geometry.S2Polygon;
import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPoint;
import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPolygon;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

/**
 * This class implements Geo dataPath functions.
 */
public final strictfp class GeoFunctions {

    /**
     * Results of getDistance are multiplied by this, so they are treated as angles on a unit
     * sphere. For example, 0.001 rad gives about 6371 m.
     */
    private static final double SPHERICAL_EARTH_MEAN_RADIUS_METERS = 6371008.8;
    /**
     * This is the radius above squared, computed in advance: 6371008.8² ≈ 4.059E13. getArea is
     * scaled by it, so the area is treated as a unit-sphere area. A full sphere, 4π, gives about
     * 5.1E14 m².
     */
    private static final double SQUARE_SPHERICAL_EARTH_MEAN_RADIUS_METERS = 4.058975312967744E13;

    /**
     * Returns the area, in square meters, covered by the polygon.
     *
     * @param polygon GeographyPolygon
     * @return area in square meters
     */
    @VoltFuncAnnotation(voltName = "area", keyword = Keyword.NONE)
    public static Double area(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }
        return polygon.getArea() * SQUARE_SPHERICAL_EARTH_MEAN_RADIUS_METERS;
    }


    /**
     * Converts geo-polygon to its Well-Known Text WKT representation.
     *
     * @param polygon geo-polygon
     * @return WKT representation
     */
    @VoltFuncAnnotation(voltName = "astext", keyword = Keyword.NONE)
    public static String asText(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }
        return polygon.toWKT();
    }

    /**
     * Converts geo-point to WKT representation.
     *
     * @param point geo-point
     * @return WKT representation
     */
    @VoltFuncAnnotation(voltName = "astext", keyword = Keyword.NONE)
    public static String asText(GeographyPoint point) {
        if (point == null) {
            return null;
        }
        return point.toWKT();
    }


    /**
     * Returns whether geo-polygon contains geo-point
     *
     * @param polygon polygon
     * @param point   point
     * @return true if contained, false if not, null if any argument is null
     */
    @VoltFuncAnnotation(voltName = "contains", keyword = Keyword.NONE)
    public static Boolean contains(GeographyPolygon polygon, GeographyPoint point) {
        if (polygon == null || point == null) {
            // A null argument yields the shared null-boolean constant, as the other boolean
            // functions here do.
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        return polygon.contains(point);
    }

    /**
     * Returns the centroid of a polygon.
     *
     * @param polygon geo-polygon
     * @return centroid point
     */
    @VoltFuncAnnotation(voltName = "centroid", keyword = Keyword.NONE)
    public static GeographyPoint centroid(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }
        return polygon.getCentroid();
    }


    /**
     * Returns the distance, in meters, between a polygon and a point.
     *
     * @param polygon polygon
     * @param point   point
     * @return distance in meters
     */
    @VoltFuncAnnotation(voltName = "distance", keyword = Keyword.NONE)
    public static Double distance(GeographyPolygon polygon, GeographyPoint point) {
        if (polygon == null || point == null) {
            return null;
        }

        return polygon.getDistance(point) * SPHERICAL_EARTH_MEAN_RADIUS_METERS;
    }

    /**
     * Returns the distance, in meters, between a point and a polygon.
     *
     * @param point   point
     * @param polygon poly
     * @return distance in meters
     */
    @VoltFuncAnnotation(voltName = "distance", keyword = Keyword.NONE)
    public static Double distance(GeographyPoint point, GeographyPolygon polygon) {
        // Both argument orders use the same computation, so the result does not depend on argument
        // order.
        if (polygon == null || point == null) {
            return null;
        }

        return polygon.getDistance(point) * SPHERICAL_EARTH_MEAN_RADIUS_METERS;
    }

    /**
     * Returns the distance, in meters, between two points.
     *
     * @param pt1 point1
     * @param pt2 point2
     * @return distance in meters
     */
    @VoltFuncAnnotation(voltName = "distance", keyword = Keyword.NONE)
    public static Double distance(GeographyPoint pt1, GeographyPoint pt2) {
        if (pt1 == null || pt2 == null) {
            return null;
        }

        return pt1.getDistance(pt2) * SPHERICAL_EARTH_MEAN_RADIUS_METERS;
    }

    /**
     * Indicates whether geographic objects are within a specified distance
     * from one another.
     *
     * @param polygon  polygon
     * @param point    point
     * @param distance distance
     * @return true if within distance, false if not, null if any argument is null
     */
    @VoltFuncAnnotation(voltName = "dwithin", keyword = Keyword.NONE)
    public static Boolean dwithin(GeographyPolygon polygon, GeographyPoint point, Number distance) {
        if (polygon == null || point == null || distance == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        // This check runs only after the null checks, so a null argument wins over a negative
        // distance. A negative distance throws instead of returning false.
        if (distance.doubleValue() < 0) {
            throw new IllegalArgumentException("Value of DISTANCE argument must be non-negative");
        }

        // The comparison is inclusive, so a distance exactly equal to the limit gives true.
        return polygon.getDistance(point) * SPHERICAL_EARTH_MEAN_RADIUS_METERS <= distance.doubleValue();
    }

    /**
     * Indicates whether geographic objects are within a specified distance
     * from one another.
     *
     * @param point    point
     * @param polygon  polygon
     * @param distance distance
     * @return true if within distance, false if not, null if any argument is null
     */
    @VoltFuncAnnotation(voltName = "dwithin", keyword = Keyword.NONE)
    public static Boolean dwithin(GeographyPoint point, GeographyPolygon polygon, Number distance) {
        if (polygon == null || point == null || distance == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        if (distance.doubleValue() < 0) {
            throw new IllegalArgumentException("Value of DISTANCE argument must be non-negative");
        }

        return polygon.getDistance(point) * SPHERICAL_EARTH_MEAN_RADIUS_METERS <= distance.doubleValue();
    }

    /**
     * Indicates whether geographic objects are within a specified distance
     * from one another.
     *
     * @param pt1      point1
     * @param pt2      point2
     * @param distance distance
     * @return true if within distance, false if not, null if any argument is null
     */
    @VoltFuncAnnotation(voltName = "dwithin", keyword = Keyword.NONE)
    public static Boolean dwithin(GeographyPoint pt1, GeographyPoint pt2, Number distance) {
        if (pt1 == null || pt2 == null || distance == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        if (distance.doubleValue() < 0) {
            throw new IllegalArgumentException("Value of DISTANCE argument must be non-negative");
        }

        return pt1.getDistance(pt2) * SPHERICAL_EARTH_MEAN_RADIUS_METERS <= distance.doubleValue();
    }

    /**
     * Returns the reason a polygon is invalid.
     * @param polygon polygon
     * @return reason for invalid polygon
     */
    @VoltFuncAnnotation(voltName = "isinvalidreason", keyword = Keyword.NONE)
    public static String isInvalidReason(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }

        // This one-element array is an out parameter. The check that fails writes its reason into
        // slot 0.
        final String[] message = new String[1];
        // The && short-circuits, so the multipolygon check runs only when isValid passes. The
        // message therefore comes from the first check that failed.
        final boolean isValid = polygon.isValid(message) && !isMultiPolygon(polygon.toS2Polygon(), message);

        // A valid polygon returns fixed text rather than null.
        return (isValid) ? "Valid Polygon" : message[0];
    }

    /**
     * Checks whether a GEOGRAPHY value is a valid polygon.
     * @param polygon polygon
     * @return true or false
     */
    @VoltFuncAnnotation(voltName = "isvalid", keyword = Keyword.NONE)
    public static Boolean isValid(GeographyPolygon polygon) {
        if (polygon == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        // Passing null means no reason is recorded.
        return polygon.isValid() && !isMultiPolygon(polygon.toS2Polygon(), null);
    }

    /**
     * Returns the latitude of a GEOGRAPHY_POINT argument.
     * @param point point
     * @return latitude
     */
    @VoltFuncAnnotation(voltName = "latitude", keyword = Keyword.NONE)
    public static Double latitude(GeographyPoint point) {
        if (point == null) {
            return null;
        }

        return point.getLatitude();
    }

    /**
     * Returns the longitude of a GEOGRAPHY_POINT argument.
     * @param point point
     * @return longitude
     */
    @VoltFuncAnnotation(voltName = "longitude", keyword = Keyword.NONE)
    public static Double longitude(GeographyPoint point) {
        if (point == null) {
            return null;
        }

        return point.getLongitude();
    }

    /**
     * Returns the number of interior rings of a polygon.
     * @param polygon polygon
     * @return number of interior rings
     */
    @VoltFuncAnnotation(voltName = "numinteriorrings", keyword = Keyword.NONE)
    public static Integer numInteriorRings(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }

        // One ring is the exterior, so 3 rings give 2 interior rings.
        return polygon.getNumRings() - 1;
    }

    /**
     * Returns the number of vertices in a polygon.
     * @param polygon polygon
     * @return number of vertices
     */
    @VoltFuncAnnotation(voltName = "numpoints", keyword = Keyword.NONE)
    public static Integer numPoints(GeographyPolygon polygon) {
        if (polygon == null) {
            return null;
        }

        return polygon.getNumPoints();
    }

    /**
     * Converts a WKT POINT to GEOGRAPHY_POINT.
     * @param text point text
     * @return point
     */
    @VoltFuncAnnotation(voltName = "pointfromtext", keyword = Keyword.NONE)
    public static GeographyPoint pointFromText(String text) {
        // No null check here; the text goes straight to fromWKT.
        return GeographyPoint.fromWKT(text);
    }

    /**
     * Converts a WKT POLYGON to GEOGRAPHY.
     * @param text polygon text
     * @return polygon
     */
    @VoltFuncAnnotation(voltName = "polygonfromtext", keyword = Keyword.NONE)
    public static GeographyPolygon polygonFromText(String text) {
        // No validity check here; validPolygonFromText adds the same checks as isValid.
        return GeographyPolygon.fromWKT(text);
    }

    /**
     * Converts a WKT POLYGON to a valid GEOGRAPHY polygon.
     * @param text polygon text
     * @return polygon
     */
    @VoltFuncAnnotation(voltName = "validpolygonfromtext", keyword = Keyword.NONE)
    public static GeographyPolygon validPolygonFromText(String text) {
        if (text == null) {
            return null;
        }

        GeographyPolygon polygon = GeographyPolygon.fromWKT(text);
        final String[] reason = new String[1];
        // Same two checks as isValid. reason[0] names the first one that failed and becomes part
        // of the exception message.
        if (!polygon.isValid(reason) || isMultiPolygon(polygon.toS2Polygon(), reason)) {
            throw new IllegalArgumentException("Invalid input to POLYGONFROMTEXT: " + reason[0]
                    + ". Expected input of the form 'POLYGON((<lng> <lat>, ...), ...)'");
        }

        return polygon;
    }

    /**
     * Check for the case where a polygon is actually a multipolygon,
     * storing the reason in the first element of reason if given.
     */
    private static boolean isMultiPolygon(S2Polygon s2poly, String[] reason) {
        // Counts depth-0 loops, the shells. Depth 1 is a hole, and any deeper loop is rejected. A
        // polygon with no loops returns false.
        int shells = 0;
        int loopCount = s2poly.numLoops();
        for (int i = 0; i < loopCount; i++) {
            S2Loop loop = s2poly.loop(i);
            switch (loop.depth()) {
                case 0:
                    shells++;
                    break;
                case 1:
                    break;
                default:
                    // reason is optional. If it is null or empty, only the result is returned.
                    if (reason != null && reason.length > 0) {
                        reason[0] = "Polygons can only be shells or holes.";
                    }
                    return true;
            }
            // Checked for every loop. A loop that is not normalized is rejected as larger than a
            // hemisphere.
            if (!loop.isNormalized()) {
                if (reason != null && reason.length > 0) {
                    reason[0] = "Polygons cannot be larger than a hemisphere.";
                }
                return true;
            }
            // Checked inside the loop, so the method returns as soon as a second shell is counted.
            if (shells > 1) {
                if (reason != null && reason.length > 0) {
                    reason[0] = "Polygons can have only one shell";
                }
                return true;
            }
        }
        return false;
    }
}
