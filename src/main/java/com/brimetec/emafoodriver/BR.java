/*
 * Declares one integer constant, _all, equal to zero, and nothing else.
 */
package com.brimetec.emafoodriver;

public class BR {
    public static final int _all = 0;
}
