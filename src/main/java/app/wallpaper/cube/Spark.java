/*
 * Mutable record for a spark: integer coordinates plus an age. reset overwrites all four together,
 * so one spark object can be reused.
 */
package app.wallpaper.cube;

/**
 * A spark of the wallpaper scene: a point in the shape's space and the number of frames it has
 * lived.
 */
public class Spark {
    public int x;
    public int y;
    public int z;
    public int age;

    /**
     * Puts the spark at (x, y, z) and starts its life again at the given age.
     */
    public void reset(int x, int y, int z, int age) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.age = age;
    }
}
