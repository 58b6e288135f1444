/*
 * Builds resource names for a shape's data arrays by joining the shape and the part with an
 * underscore.
 */
package app.util;

/**
 * Names the string-array resources that hold a shape's data.
 */
public class StringConverter {
    /**
     * The array name for one part of a shape: ("cube", "points") gives "cube_points".
     */
    public static String resourceName(String shape, String part) {
        return shape + "_" + part;
    }
}
