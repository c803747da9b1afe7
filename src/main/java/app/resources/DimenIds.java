/*
 * Holds fixed int constants; as static final primitives, their values are inlined into the code
 * that uses them.
 */
package app.resources;

public abstract class DimenIds {
    public static final int dimenIdA = 2131165972;
    public static final int dimenIdB = 2131165973;
}
