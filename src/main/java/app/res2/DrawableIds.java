/*
 * Holds one int constant named as a drawable resource id; it is a compile-time constant.
 */
package app.res2;

public abstract class DrawableIds {
    public static final int appIcon = 2131034122;
}
