/*
 * Holds one fixed int constant; as a static final primitive, its value is inlined into the code
 * that uses it.
 */
package app.resources;

public abstract class RawIds {
    public static final int rawId = 2131689472;
}
