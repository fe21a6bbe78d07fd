/*
 * Integer codes passed to delegates: CANCEL and OK, plus recycler codes for selecting an item or a
 * slider.
 */
package com.nortavex.yazdTakhfif.classes;

public interface DelegateActions {
    final static int CANCEL = 0;
    final static int OK = 1;

    interface RecyclerItemActions {
        final static int ITEM_SELECT = 1002;
        final static int SLIDER_SELECT = 1003;
    }


}
