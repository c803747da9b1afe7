/*
 * Holds two int constants named as layout resource ids; each is a compile-time constant.
 */
package app.res2;

public abstract class LayoutIds {
    public static final int mainLayout = 2130968835;
    public static final int callLayout = 2130968861;
}
