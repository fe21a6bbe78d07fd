package com.nortavex.yazdTakhfif.dbManager;

import java.util.Locale;

public interface SQLS {

    String LOAD_FAVORITE_LIST = String.format(Locale.CANADA, "SELECT * FROM %s", "tbl_favorite_coupon");

    /**
     * %%d survives this format as %d, so the id is filled in by a second String.format at the call
     * site.
     */
    String LOAD_COUPON_favorite_BY_ID = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d", "tbl_favorite_coupon", "tfc_coupon_id");

    String LOAD_BASKET_LIST = String.format(Locale.CANADA, "SELECT * FROM %s", "tbl_basket");

    String LOAD_COUPON_IN_BASKET_WITH_ID = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d", "tbl_basket", "tbs_id");

    /**
     * The status placeholder comes first and the id second; callers must pass them in that order.
     */
    String LOAD_COUPON_IN_BASKET_WITH_STATUS = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d AND %s = %%d", "tbl_basket", "tbs_status", "tbs_id");

}
