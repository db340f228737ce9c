/*
 * Holds the C2D_MESSAGE permission string as a compile-time constant.
 */
package com.fenvolor.drawing;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "free.drawing.tuts.animals.x.permission.C2D_MESSAGE";
    }
}
