/*
 * Declares two compile-time int constants, inlined at each use site.
 */
package app.resids;

public abstract class ArrayIds {
    public static final int firstArray = 2130968861;
    public static final int secondArray = 2130968863;
}
