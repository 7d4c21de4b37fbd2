/*
 * Holds the permission name strings declared under this app's package as public constants.
 */
package com.beldaro.smob.android.prod.z10171;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.beldaro.smob.android.prod.z10171.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.beldaro.smob.android.prod.z10171.permission.MAPS_RECEIVE";
    }
}
