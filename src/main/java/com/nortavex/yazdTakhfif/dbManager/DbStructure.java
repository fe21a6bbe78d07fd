/*
 * Names the tables and columns that DbManager's CREATE statements and BasketManager's queries
 * share; interface fields are implicitly public, static and final.
 */
package com.nortavex.yazdTakhfif.dbManager;

public interface DbStructure {

    /**
     * The AUTOINCREMENT row key in both tables, separate from the coupon id columns.
     */
    final static String TC_MAIN_ID = "_id";
    final static String TFC_COUPON_OBJECT_JSON = "coupon_object";

    /**
     *   |--------------------------|
     *   | Table: FAVORITE-COUPON   |
     *   |--------------------------|
     */
    public final static String TBL_FAVORITE_COUPON = "tbl_favorite_coupon";
    final static String TFC_COUPON_ID = "tfc_coupon_id";
    final static String TFC_IMAGE = "tfc_image";
    final static String TFC_OFF_PERCENT = "tfc_off_percent";
    final static String TFC_REAL_VALUE = "tfc_real_value";
    final static String TFC_COUPON_NAME = "tfc_coupon_name";
    final static String TFC_PURCHASES = "tfc_purchases";
    final static String TFC_PRICE = "tfc_price";


    /**
     *   |--------------------------|
     *   | Table: BASKET-SHOP       |
     *   |--------------------------|
     */
    public final static String TBL_BASKET_SHOP = "tbl_basket";
    /**
     * Holds the coupon id, not the row key. Renaming any value here changes new databases only,
     * since existing files keep their old columns while DB_VERSION stays the same.
     */
    final static String TBS_COUPON_ID = "tbs_id";
    final static String TBS_PRICE = "tbs_price";
    final static String TBS_COUPON_NAME = "tbs_name";
    final static String TBS_ACTIVE = "tbs_active";
    final static String TBS_IMAGE = "tbs_image";
    final static String TBS_REAL_VALUE = "tbs_realValue";
    final static String TBS_OFF_PERCENT = "tbs_offPercent";
    final static String TBS_QUANTITY = "tbs_quantity";
    final static String TBS_FINAL_AMOUNT = "tbs_final_amount";
    final static String TBS_STATUS = "tbs_status";
    final static String TBS_MESSAGE = "tbs_message";


}
