/*
 * Constant holder for the app's C2D_MESSAGE permission name.
 */
package com.zendezo.dinesh.zendezo1;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE= "com.zendezo.dinesh.zendezo1.permission.C2D_MESSAGE";
    }
}
