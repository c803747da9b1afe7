/*
 * Holds three int constants named as color resource ids; each is a compile-time constant.
 */
package app.res2;

public abstract class ColorIds {
    public static final int primaryColor = 2131427413;
    public static final int accentColor = 2131427414;
    public static final int backgroundColor = 2131427415;
}
