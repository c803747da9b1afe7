/*
 * Holds fixed int constants; as static final primitives, their values are inlined into the code
 * that uses them.
 */
package app.resources;

public abstract class ColorIds {
    public static final int colorIdA = 2131100404;
    public static final int colorIdB = 2131100406;
    public static final int colorIdC = 2131100408;
}
