/*
 * Exposes one permission name as a constant for code that refers to it.
 */
package com.wellarex.stickmandismoutingnew2018;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.testsdk.firebase.tracking.ik11.permission.C2D_MESSAGE";
    }
}
