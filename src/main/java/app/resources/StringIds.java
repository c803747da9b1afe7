/*
 * Holds fixed int constants; as static final primitives, their values are inlined into the code
 * that uses them.
 */
package app.resources;

public abstract class StringIds {
    public static final int stringIdA = 2132083785;
    public static final int stringIdB = 2132083831;
}
