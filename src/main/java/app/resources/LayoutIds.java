/*
 * Holds one fixed int constant; as a static final primitive, its value is inlined into the code
 * that uses it.
 */
package app.resources;

public abstract class LayoutIds {
    public static final int layoutId = 2130968861;
}
