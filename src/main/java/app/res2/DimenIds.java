/*
 * Holds one int constant named as a dimension resource id; it is a compile-time constant.
 */
package app.res2;

public abstract class DimenIds {
    public static final int margin = 2132083785;
}
