/*
 * Exposes one permission name as a constant string, nested under a class named permission.
 */
package org.linphone;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.taltario.permission.C2D_MESSAGE";
    }
}
