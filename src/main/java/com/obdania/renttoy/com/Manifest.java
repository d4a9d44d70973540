package com.obdania.renttoy.com;

/**
 * automatic generated permission as build resource
 */
public final class Manifest {
    /**
     * Holds the permission string that the push service component is declared with for this
     * package.
     */
    public static final class permission {
        /**
         * getui permission
         */
        public static final String com = "getui.permission.GetuiService.com.jxjz.renttoy.com";
    }
}
