package com.nortavex.yazdTakhfif.dbManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.nortavex.yazdTakhfif.beans.Response.CouponDetailsResponse;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads and writes rows of tbl_favorite_coupon. Every method opens its own DbManager and closes
 * the database before it returns, so no connection outlives a call.
 */
public class FavoriteManager {
    private Context mContext;


    /**
     * Each call returns a new instance bound to the given context; instances are never shared or
     * cached.
     */
    public static FavoriteManager with(Context mContext) {
        FavoriteManager managerInit = new FavoriteManager();
        managerInit.mContext = mContext;
        return managerInit;
    }

    public boolean addToFavoriteList(int id_coupon, CouponDetailsResponse coupon) {
        DbManager dbManager = new DbManager(mContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("tfc_coupon_id", id_coupon);
        contentValues.put("tfc_coupon_name", coupon.getName());
        contentValues.put("tfc_image", coupon.getImage());
        contentValues.put("tfc_off_percent", coupon.getOfferValue());
        contentValues.put("tfc_real_value", coupon.getRealValue());
        contentValues.put("tfc_purchases", coupon.getPurchases());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so a failure
        // becomes false instead of an exception.
        long state = dbManager.getWritableDatabase().insert("tbl_favorite_coupon", null, contentValues);
        dbManager.close();
        if (state != -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean removeCouponListFromTblCoupon(int couponId) {
        DbManager dbManager = new DbManager(mContext);
        // delete returns the number of rows removed, so the result is true only if at least one
        // row had this coupon id.
        int state1 = dbManager.getWritableDatabase().delete("tbl_favorite_coupon", "tfc_coupon_id=" + couponId, null);
        dbManager.getWritableDatabase().close();
        if (state1 != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCouponFromTblFavoriteExist(int couponId) {
        DbManager dbManager = new DbManager(mContext);
        // Locale.US keeps the id in ASCII digits. For example, 42 gives "... tfc_coupon_id = 42"
        // even on a device whose locale formats numbers with other digits.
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
        String query = String.format(Locale.US, SQLS.LOAD_FAVORITE_LIST);
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(query, null);

        // The first moveToNext goes from before-first to row 0. On an empty cursor it lands after
        // the last row, so the loop never runs and an empty list is returned.
        for (cursor.moveToNext(); !cursor.isAfterLast(); cursor.moveToNext()) {

            int Id = cursor.getInt(cursor.getColumnIndex("tfc_coupon_id"));
            String Name = cursor.getString(cursor.getColumnIndex("tfc_coupon_name"));
            int RealValue = cursor.getInt(cursor.getColumnIndex("tfc_real_value"));
            String Image = cursor.getString(cursor.getColumnIndex("tfc_image"));
            int OffPercentRow = cursor.getInt(cursor.getColumnIndex("tfc_off_percent"));
            int Purchases = cursor.getInt(cursor.getColumnIndex("tfc_purchases"));

            // The constructor takes RealValue before OffPercentRow, which is not the order the
            // columns are read in above.
            CouponDetailsResponse coupon = new CouponDetailsResponse(Id, Name, RealValue, OffPercentRow, Image, Purchases);

            favoriteList.add(coupon);
        }

        cursor.close();
        dbManager.getReadableDatabase().close();

        return favoriteList;
    }


    public Object removeBasketItemFromTblBasketShop;
}
