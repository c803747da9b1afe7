/*
 * Declares four compile-time int constants, inlined at each use, so changing them means
 * recompiling callers.
 */
package app.resids;

public abstract class DimenIds {
    public static final int firstDimen = 2131165269;
    public static final int secondDimen = 2131165271;
    public static final int thirdDimen = 2131165273;
    public static final int fourthDimen = 2131165275;
}
