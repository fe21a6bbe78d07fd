/*
 * SQL templates for the favorite and basket tables, built once from DbStructure table and column
 * names. Each %%d is stored as %d, so callers pass a template through String.format again with one
 * int per placeholder.
 */
package com.nortavex.yazdTakhfif.dbManager;

import java.util.Locale;

public interface SQLS {

    String LOAD_FAVORITE_LIST = String.format(Locale.CANADA, "SELECT * FROM %s", DbStructure.TBL_FAVORITE_COUPON);

    String LOAD_COUPON_favorite_BY_ID = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d", DbStructure.TBL_FAVORITE_COUPON, DbStructure.TFC_COUPON_ID);

    String LOAD_BASKET_LIST = String.format(Locale.CANADA, "SELECT * FROM %s", DbStructure.TBL_BASKET_SHOP);

    String LOAD_COUPON_IN_BASKET_WITH_ID = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d", DbStructure.TBL_BASKET_SHOP, DbStructure.TBS_COUPON_ID);

    /**
     * The first %d is the status and the second the coupon id, in that order.
     */
    String LOAD_COUPON_IN_BASKET_WITH_STATUS = String.format(Locale.CANADA, "SELECT * FROM %s WHERE %s = %%d AND %s = %%d", DbStructure.TBL_BASKET_SHOP, DbStructure.TBS_STATUS, DbStructure.TBS_COUPON_ID);

}
