/*
 * Reads and writes the local basket table, and queries pick rows by the coupon id column. Callers
 * get an instance from with(context), which only stores the context. Each method then makes its
 * own DbManager, runs one query, insert, update or delete, and closes the database at the end.
 * Reads turn rows into BasketItem objects or counts, and writes turn insert ids or changed-row
 * counts into booleans.
 */
package com.nortavex.yazdTakhfif.dbManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BasketManager {

    private Context mContext;

    /**
     * Does no database work; the context is kept for every later call and must still be usable
     * then.
     */
    public static BasketManager with(Context context) {

        BasketManager manager = new BasketManager();
        manager.mContext = context;
        return manager;
    }

    /**
     * Every row becomes a BasketItem keyed by coupon id. When two rows share a coupon id, the
     * later one read replaces the earlier in the map, and an empty table gives an empty map.
     */
    public HashMap<Integer, BasketItem> getBasketShopItems() {

        HashMap<Integer, BasketItem> basketItems = new HashMap<>();
        Cursor cursor = null;
        String selectLoadBasket;
        DbManager dbManager = new DbManager(mContext);

        selectLoadBasket = String.format(Locale.US, SQLS.LOAD_BASKET_LIST);
        try {
            cursor = dbManager.getReadableDatabase().rawQuery(selectLoadBasket, null);
        } catch (SQLiteException e) {
            Assist.logInfo("SQLiteException: " + e.getMessage());
        }

        // The cursor starts before the first row, so this lands on row one; with no rows it lands
        // after the last and the loop body never runs.
        cursor.moveToNext();
        while (!cursor.isAfterLast()) {
            int coupon_id = cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_COUPON_ID));
            int active = cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_ACTIVE));
            String title = cursor.getString(cursor.getColumnIndex(DbStructure.TBS_COUPON_NAME));
            long mainPrice = cursor.getLong(cursor.getColumnIndex(DbStructure.TBS_REAL_VALUE));
            long price = (cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_PRICE)));
            int quantity = cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_QUANTITY));
            String image = cursor.getString(cursor.getColumnIndex(DbStructure.TBS_IMAGE));
            int status = cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_STATUS));
            String message = cursor.getString(cursor.getColumnIndex(DbStructure.TBS_MESSAGE));

            BasketItem item = new BasketItem(coupon_id,quantity,price,status,message,image,title,mainPrice, active);

            basketItems.put(coupon_id, item);
            cursor.moveToNext();
        }
        cursor.close();
        // getReadableDatabase() hands back the database the helper already has open, and this
        // closes it.
        dbManager.getReadableDatabase().close();
        return basketItems;
    }

    /**
     * Deletes every row for that coupon id; returns true when at least one row was deleted and
     * false when none matched.
     */
    public boolean removeBasketItemFromTblBasketShop(int couponId) {
        DbManager dbMgr = new DbManager(mContext);
        int cnt = dbMgr.getWritableDatabase().delete(DbStructure.TBL_BASKET_SHOP, DbStructure.TBS_COUPON_ID + "=" + couponId, null);
        dbMgr.getWritableDatabase().close();
        return cnt != 0;
    }

    /**
     * Always inserts a new row. The coupon id column has no unique constraint, so adding the same
     * coupon twice stores two rows. The active and final amount columns are not set here and stay
     * null, and insert returns -1 on failure.
     */
    public boolean addToBasketShopListWithCouponId(int coupon_id, String coupon_name, int realPrice, int off_percent, long price, int quantity, String coupon_image, int status, String message) {
        long i;
        DbManager dbManager;

        dbManager = new DbManager(mContext);

        ContentValues cv = new ContentValues();
        cv.put(DbStructure.TBS_COUPON_ID, coupon_id);
        cv.put(DbStructure.TBS_COUPON_NAME, coupon_name);
        cv.put(DbStructure.TBS_REAL_VALUE, realPrice);
        cv.put(DbStructure.TBS_OFF_PERCENT, off_percent);
        cv.put(DbStructure.TBS_PRICE, price);
        cv.put(DbStructure.TBS_QUANTITY, quantity);
        cv.put(DbStructure.TBS_IMAGE, coupon_image);
        cv.put(DbStructure.TBS_STATUS, status);
        cv.put(DbStructure.TBS_MESSAGE, message);

        i = dbManager.getWritableDatabase().insert(DbStructure.TBL_BASKET_SHOP, null, cv);
        dbManager.close();

        if (i == -1) {
            return false;
        } else
            return true;
    }

    /**
     * Overwrites the stored quantity with the given value on every row of that coupon; it does not
     * add to the old quantity.
     */
    public boolean addCountToTblBasketShopWithCouponId(int coupon_id, int quantity) {
        long i;
        DbManager dbManager;

        dbManager = new DbManager(mContext);

        ContentValues cv = new ContentValues();
        cv.put(DbStructure.TBS_QUANTITY, quantity);

        i = dbManager.getWritableDatabase().update(DbStructure.TBL_BASKET_SHOP, cv, DbStructure.TBS_COUPON_ID + "=" + coupon_id, null);
        dbManager.close();

        // update returns the number of rows changed, so 0 means the coupon is not in the basket.
        if (i == 0) {
            return false;
        } else
            return true;
    }

    /**
     * Writes the final amount on that coupon's rows and returns false when no row matched.
     */
    public boolean updateFinalAmountToTblBasket(int coupon_id, int final_amount) {
        long i;
        DbManager dbManager;

        dbManager = new DbManager(mContext);

        ContentValues cv = new ContentValues();
        cv.put(DbStructure.TBS_FINAL_AMOUNT, final_amount);

        i = dbManager.getWritableDatabase().update(DbStructure.TBL_BASKET_SHOP, cv, DbStructure.TBS_COUPON_ID + "=" + coupon_id, null);
        dbManager.close();

        if (i == 0) {
            return false;
        } else
            return true;
    }

    /**
     * One ContentValues is reused and each pass overwrites its message and status, so only those
     * two columns change on each coupon's rows.
     */
    public boolean updateBasketsShopList(ArrayList<BasketItem> basketItems) {
        long i = -1;
        DbManager dbManager;

        dbManager = new DbManager(mContext);

        ContentValues cv = new ContentValues();
        for (BasketItem basketItem : basketItems) {
            cv.put(DbStructure.TBS_MESSAGE, basketItem.getMessage());
            cv.put(DbStructure.TBS_STATUS, basketItem.getStatus());
            i = dbManager.getWritableDatabase().update(DbStructure.TBL_BASKET_SHOP, cv, DbStructure.TBS_COUPON_ID + "=" + basketItem.getId(), null);
        }
        dbManager.close();

        if (i == -1) {
            return false;
        } else
            return true;
    }

    /**
     * Returns the quantity from the rows the query finds, or 0 when there are none; with several
     * rows the last one read wins.
     */
    public int fetchQuantityByDbWithCouponId(int couponId) {

        Cursor cursor = null;
        String selectCurrentQuantity;
        int quantity = 0;
        DbManager dbManager = new DbManager(mContext);

        selectCurrentQuantity = String.format(Locale.US, SQLS.LOAD_COUPON_IN_BASKET_WITH_ID, couponId);
        cursor = dbManager.getReadableDatabase().rawQuery(selectCurrentQuantity, null);

        cursor.moveToNext();
        while (!cursor.isAfterLast()) {
            quantity = cursor.getInt(cursor.getColumnIndex(DbStructure.TBS_QUANTITY));
            cursor.moveToNext();
        }
        cursor.close();
        dbManager.getReadableDatabase().close();
        return quantity;
    }

    /**
     * True when the query for this coupon id returns any row; only the row count is used.
     */
    public boolean isCouponToBasketShopExistWithCouponId(int couponId) {

        String selectCurrentQuantity;
        DbManager dbManager = new DbManager(mContext);

        selectCurrentQuantity = String.format(Locale.US, SQLS.LOAD_COUPON_IN_BASKET_WITH_ID, couponId);
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(selectCurrentQuantity, null);

        int cnt = cursor.getCount();
        cursor.close();
        dbManager.getReadableDatabase().close();
        return cnt != 0;
    }

    public boolean isCouponToBasketExistWithStatusAndCouponId(int status,int couponId) {

        String selectCurrentQuantity;
        DbManager dbManager = new DbManager(mContext);

        // Status comes before the coupon id in the arguments, so the query template must use them
        // in that order.
        selectCurrentQuantity = String.format(Locale.US, SQLS.LOAD_COUPON_IN_BASKET_WITH_STATUS, status,couponId);
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(selectCurrentQuantity, null);

        int cnt = cursor.getCount();
        cursor.close();
        dbManager.getReadableDatabase().close();
        return cnt != 0;
    }
}
