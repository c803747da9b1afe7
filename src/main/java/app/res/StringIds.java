/*
 * Declares one compile-time int constant, inlined wherever it is referenced.
 */
package app.res;

public abstract class StringIds {
    public static final int firstString = 2132082974;
}
