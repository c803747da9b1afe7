/*
 * Holds two int constants named as string resource ids; each is a compile-time constant.
 */
package app.res2;

public abstract class StringIds {
    public static final int appName = 2131231775;
    public static final int appVersion = 2131231801;
}
