/*
 * One callback, with no arguments or result, for when a recycler adapter reaches its end.
 */
package com.nortavex.yazdTakhfif.classes;

public interface OnReachEndRecyclerDelegate {

    public void onReachEndRecyclerAdapter();

}
