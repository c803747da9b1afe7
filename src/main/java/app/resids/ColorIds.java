/*
 * Declares three compile-time int constants, inlined wherever they are referenced.
 */
package app.resids;

public abstract class ColorIds {
    public static final int firstColor = 2131099684;
    public static final int secondColor = 2131099686;
    public static final int thirdColor = 2131099687;
}
