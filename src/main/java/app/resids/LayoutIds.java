/*
 * Declares two compile-time int constants, copied into callers at compile time.
 */
package app.resids;

public abstract class LayoutIds {

    public static final int firstLayout = 2131427331;
    public static final int secondLayout = 2131427334;
}
