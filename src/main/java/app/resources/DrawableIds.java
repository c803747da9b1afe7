/*
 * Holds four fixed int constants under letter-suffixed names; as static final primitives, their
 * values are inlined into the code that uses them.
 */
package app.resources;

public abstract class DrawableIds {
    public static final int drawableIdA = 2131231779;
    public static final int drawableIdB = 2131231783;
    public static final int drawableIdC = 2131231784;
    public static final int drawableIdD = 2131231785;
}
