/*
 * Stores, checks, removes and lists favorite coupons in a local SQLite table. An instance comes
 * from with(), which keeps the Context that every method later uses to open its own DbManager, run
 * one statement, close the database and return. Rows are written from a CouponDetailsResponse and
 * read back into new CouponDetailsResponse objects over the same six columns. The lookup and list
 * queries come from SQLS templates, and the lookup template is filled with the coupon id.
 */
package com.nortavex.yazdTakhfif.dbManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nortavex.yazdTakhfif.beans.Response.CouponDetailsResponse;

import java.util.ArrayList;
import java.util.Locale;

public class FavoriteManager {
    private Context mContext;


    /**
     * Builds a manager that keeps mContext for all later calls; mContext is set only here, so
     * instances should come from this factory.
     */
    public static FavoriteManager with(Context mContext) {
        FavoriteManager managerInit = new FavoriteManager();
        managerInit.mContext = mContext;
        return managerInit;
    }

    /**
     * The id column is filled from id_coupon, not from coupon; the other five columns come from
     * coupon's getters.
     */
    public boolean addToFavoriteList(int id_coupon, CouponDetailsResponse coupon) {
        DbManager dbManager = new DbManager(mContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put(DbStructure.TFC_COUPON_ID, id_coupon);
        contentValues.put(DbStructure.TFC_COUPON_NAME, coupon.getName());
        contentValues.put(DbStructure.TFC_IMAGE, coupon.getImage());
        contentValues.put(DbStructure.TFC_OFF_PERCENT, coupon.getOfferValue());
        contentValues.put(DbStructure.TFC_REAL_VALUE, coupon.getRealValue());
        contentValues.put(DbStructure.TFC_PURCHASES, coupon.getPurchases());
        long state = dbManager.getWritableDatabase().insert(DbStructure.TBL_FAVORITE_COUPON, null, contentValues);
        dbManager.close();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so true means
        // a row was written.
        if (state != -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean removeCouponListFromTblCoupon(int couponId) {
        DbManager dbManager = new DbManager(mContext);
        // The where clause is the id column joined to the int, e.g. couponId 7 gives "<id
        // column>=7"; delete returns how many rows it removed, so the result is true when at least
        // one favorite matched.
        int state1 = dbManager.getWritableDatabase().delete(DbStructure.TBL_FAVORITE_COUPON, DbStructure.TFC_COUPON_ID + "=" + couponId, null);
        dbManager.getWritableDatabase().close();
        if (state1 != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCouponFromTblFavoriteExist(int couponId) {
        DbManager dbManager = new DbManager(mContext);
        // The template's %d is filled here; Locale.US keeps the digits ASCII, so couponId 42 gives
        // "... WHERE <id column> = 42". The result is true when the cursor has any row.
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(String.format(Locale.US, SQLS.LOAD_COUPON_favorite_BY_ID, couponId), null);
        int numbersOfCursor = cursor.getCount();

        cursor.close();
        dbManager.getReadableDatabase().close();
        if (numbersOfCursor != 0) {
            return true;
        } else {
            return false;
        }
    }

    public ArrayList<CouponDetailsResponse> getCouponListFromDb() {
        ArrayList<CouponDetailsResponse> favoriteList = new ArrayList<CouponDetailsResponse>();
        DbManager dbManager = new DbManager(mContext);
        // LOAD_FAVORITE_LIST has no placeholders, so format returns it as it is.
        String query = String.format(Locale.US, SQLS.LOAD_FAVORITE_LIST);
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(query, null);

        // The first moveToNext goes from before the first row to row 0; on an empty table the
        // cursor is already after the last row, the body never runs and an empty list is returned.
        for (cursor.moveToNext(); !cursor.isAfterLast(); cursor.moveToNext()) {

            int Id = cursor.getInt(cursor.getColumnIndex(DbStructure.TFC_COUPON_ID));
            String Name = cursor.getString(cursor.getColumnIndex(DbStructure.TFC_COUPON_NAME));
            int RealValue = cursor.getInt(cursor.getColumnIndex(DbStructure.TFC_REAL_VALUE));
            String Image = cursor.getString(cursor.getColumnIndex(DbStructure.TFC_IMAGE));
            int OffPercentRow = cursor.getInt(cursor.getColumnIndex(DbStructure.TFC_OFF_PERCENT));
            int Purchases = cursor.getInt(cursor.getColumnIndex(DbStructure.TFC_PURCHASES));

            // Arguments go in the order id, name, real value, off percent, image, purchases, which
            // differs from the order the columns are read.
            CouponDetailsResponse coupon = new CouponDetailsResponse(Id, Name, RealValue, OffPercentRow, Image, Purchases);

            favoriteList.add(coupon);
        }

        cursor.close();
        dbManager.getReadableDatabase().close();

        return favoriteList;
    }

}
