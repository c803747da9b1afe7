/*
 * Holds one int constant named as an animation resource id; as a static final int literal it is a
 * compile-time constant.
 */
package app.res2;

public abstract class AnimIds {
    public static final int fadeIn = 2131689473;
}
