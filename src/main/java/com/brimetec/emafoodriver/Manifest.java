/*
 * Holds two permission-name string constants in a nested permission class, laid out like Android's
 * generated Manifest class.
 */
package com.brimetec.emafoodriver;

public final class Manifest {

    public final static class permission {

        public final static java.lang.String C2D_MESSAGE = "ccom.brimetec.taxionthegodriver.permission.C2D_MESSAGE";
        public final static java.lang.String MAPS_RECEIVE = "com.brimetec.taxionthegodriver.permission.MAPS_RECEIVE";
    }

}
