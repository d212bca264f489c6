/*
 * Exposes the same permission name constant under the resources package.
 */
package com.wellarex.stickmandismoutingnew2018.resources;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.testsdk.firebase.tracking.ik11.permission.C2D_MESSAGE";
    }
}
