/*
 * Holds a one-element array of resource identifiers, filled once in a static block.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] ids = new int[1];

    static {
        ids[0] = 2130904192;
    }
}
