package com.huawei.fi.rtd.voltdb.runtime.type;

import com.google.common.geometry.S2Error;
import com.google.common.geometry.S2LatLng;
import com.google.common.geometry.S2Loop;
import com.google.common.geometry.S2Point;
import com.google.common.geometry.S2Polygon;

import java.util.ArrayList;
import java.util.List;

import org.voltdb.types.GeographyPointValue;
import org.voltdb.types.GeographyValue;

/**
 * Wraps a VoltDB geography value together with an S2 polygon that is built once, in the
 * constructor. Queries use the S2 form, while equality, hashing and WKT use the VoltDB value.
 */
public strictfp class GeographyPolygon extends Geography {

    private final GeographyValue value;

    private S2Polygon polygon;


    public GeographyPolygon(String wktPolygon) {
        this.value = new GeographyValue(wktPolygon);
        // Every query method dereferences polygon, and this only constructor always sets it.
        this.polygon = toS2Polygon(value);
    }

    public static GeographyPolygon fromWKT(String wktPolygon) {
        return new GeographyPolygon(wktPolygon);
    }

    /**
     * Checks whether the given point is contained within this polygon.
     *
     * @param point the point to check, must not be {@code null}.
     * @return {@code true} if this polygon contains the specified point, {@code false} otherwise.
     * @see #isValid(String[])
     */
    public boolean contains(GeographyPoint point) {
        return polygon.contains(point.toS2Point());
    }

    /**
     * Gets the centroid (barycenter) of this polygon.
     *
     * @return the centroid of this polygon.
     * @see #isValid(String[])
     */
    public GeographyPoint getCentroid() {
        return GeographyPoint.fromS2Point(polygon.getCentroid());
    }

    public double getArea() {
        return polygon.getArea();
    }

    public double getDistance(GeographyPoint point) {
        return polygon.getDistance(point.toS2Point()).radians();
    }

    public int getNumRings() {
        return polygon.numLoops();
    }

    public int getNumPoints() {
        // WKT rings repeat their first vertex at the end, and the S2 loops drop it, so one point
        // per ring is added back. For example, a closed 5-point square shell with a closed 4-point
        // triangular hole gives 4+3 S2 vertices and 2 loops, so the count is 9.
        return polygon.getNumVertices() + polygon.numLoops();
    }

    /**
     * Returns {@code true} if the polygon passes the S2 validation.
     *
     * @param error use it for returning error message of the validation. Must not be {@code error == null}.
     * @return {@code false} if the polygon is not valid.
     *
     * @see #isValid()
     */
    public boolean isValid(String[] error) {
        S2Error s2Error = new S2Error();
        // findValidationError returns true when it finds an error, hence the negation.
        boolean valid = !polygon.findValidationError(s2Error);
        // Always written, even when the polygon is valid, so the array must have at least one
        // slot.
        error[0] = s2Error.text();
        return valid;
    }

    /**
     * Returns {@code true} if the polygon is valid.
     *
     * @return {@code false} if the polygon is not valid.
     * @see #isValid(String[])
     */
    public boolean isValid() {
        return polygon.isValid();
    }

    public S2Polygon toS2Polygon() {
        return polygon;
    }

    /**
     * Returns the WKT text of this geography polygon.
     *
     * @return the WKT text of this geography polygon.
     */
    public String toWKT() {
        return value.toWKT();
    }


    /**
     * The first ring is taken as the shell and every later ring as a hole. An empty ring list
     * yields a polygon with no loops.
     */
    private S2Polygon toS2Polygon(GeographyValue geogValue) {

        List<List<GeographyPointValue>> rings = geogValue.getRings();

        List<S2Loop> loops = new ArrayList<S2Loop>(rings.size());

        boolean isShell = true;
        for (List<GeographyPointValue> ring : rings) {
            // The semantics of S2Loop is that each edge of the ring
            // is a geodesic connecting two consecutive points in
            // points[].
            List<S2Point> points = new ArrayList<S2Point>(ring.size());
            if (isShell) {
                // the last coordinate repeats the first one,
                // so the last vertex is ignored for a shell
                int lastRingVertex = ring.size() - 1;
                // For a closed 5-point ring, i runs from 0 to 3 and gives 4 vertices.
                for (int i = 0; i < lastRingVertex; i++) {
                    GeographyPointValue point = ring.get(i);
                    points.add(S2LatLng.fromDegrees(point.getLatitude(), point.getLongitude()).toPoint());
                }
                loops.add(new S2Loop(points));
                isShell = false;
            } else {
                // holes skip the repeated last vertex and are added in reverse order
                for (int i = ring.size() - 2; i >= 0; i--) {
                    GeographyPointValue point = ring.get(i);
                    points.add(S2LatLng.fromDegrees(point.getLatitude(), point.getLongitude()).toPoint());
                }
                loops.add(new S2Loop(points));
            }
        }

        return new S2Polygon(loops);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GeographyPolygon) {
            return value.equals(((GeographyPolygon)obj).value);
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
