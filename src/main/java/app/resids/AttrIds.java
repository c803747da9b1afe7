/*
 * Declares two compile-time int constants, copied into callers at compile time.
 */
package app.resids;

public abstract class AttrIds {
    public static final int firstAttr = 2130771980;
    public static final int secondAttr = 2130771981;
}
