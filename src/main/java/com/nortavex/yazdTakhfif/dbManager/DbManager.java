/*
 * Opens the app's SQLite file, named in Constants, through SQLiteOpenHelper and defines its
 * favorite-coupon and basket tables from the DbStructure column names. The helper calls onCreate
 * when the database is first created and onUpgrade when DB_VERSION rises, and each runs its
 * statements in one transaction. Static helpers build a select by the _id key and empty a table.
 */
package com.nortavex.yazdTakhfif.dbManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortavex.yazdTakhfif.classes.Constants;

import java.io.File;
import java.util.Locale;

/**
 * This class is used for working with database
 */
public class DbManager extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older file is opened.
     */
    private static final int DB_VERSION = 1;
    private Context mContext;

    public DbManager(Context context) {
        super(context, Constants.DB_NAME, null, DB_VERSION);
        this.mContext = context;
    }

    /**
     * Empties the table on the given open database. With clearId it also deletes the table's
     * SQLITE_SEQUENCE row, so the next AUTOINCREMENT id starts again at 1.
     */
    public static void clearTable(SQLiteDatabase db, String tblName, boolean clearId) {
        db.execSQL("DELETE FROM " + tblName);
        if (clearId)
            db.execSQL(String.format(Locale.US, "DELETE FROM SQLITE_SEQUENCE WHERE NAME = '%s'", tblName));
    }

    /**
     * Only reports whether the database file exists at its app path; it creates nothing.
     */
    public boolean createIfDatabaseNotExist() {
        File dbFile = new File(mContext.getDatabasePath(Constants.DB_NAME).getPath());
        return dbFile.exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createIfDatabaseNotExist();
            // Both CREATE statements share one transaction, so if either fails neither table is
            // kept.
            db.beginTransaction();
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (\n" +
                            "%s  INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                            "%s  INTEGER NOT NULL,\n" +
                            "%s  TEXT,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  TEXT\n" +
                            ");",
                    DbStructure.TBL_FAVORITE_COUPON,
                    DbStructure.TC_MAIN_ID,
                    DbStructure.TFC_COUPON_ID,
                    DbStructure.TFC_IMAGE,
                    DbStructure.TFC_OFF_PERCENT,
                    DbStructure.TFC_REAL_VALUE,
                    DbStructure.TFC_COUPON_NAME,
                    DbStructure.TFC_PURCHASES));

            // The coupon id column is NOT NULL but not unique, so one coupon can have several
            // basket rows.
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (\n" +
                            "%s  INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                            "%s  INTEGER NOT NULL,\n" +
                            "%s  TEXT,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  INTEGER,\n" +
                            "%s  TEXT,\n" +
                            "%s  INTEGER,\n" +
                            "%s  TEXT\n" +
                            ");",
                    DbStructure.TBL_BASKET_SHOP,
                    DbStructure.TC_MAIN_ID,
                    DbStructure.TBS_COUPON_ID,
                    DbStructure.TBS_COUPON_NAME,
                    DbStructure.TBS_ACTIVE,
                    DbStructure.TBS_REAL_VALUE,
                    DbStructure.TBS_OFF_PERCENT,
                    DbStructure.TBS_PRICE,
                    DbStructure.TBS_QUANTITY,
                    DbStructure.TBS_FINAL_AMOUNT,
                    DbStructure.TBS_IMAGE,
                    DbStructure.TBS_STATUS,
                    DbStructure.TBS_MESSAGE));
            // Without this mark, endTransaction in the finally block rolls back the tables just
            // made.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.beginTransaction();
            // Both drops run in one transaction, and all stored favorites and basket rows are
            // lost.
            db.execSQL("DROP TABLE IF EXISTS " + DbStructure.TBL_FAVORITE_COUPON);
            db.execSQL("DROP TABLE IF EXISTS " + DbStructure.TBL_BASKET_SHOP);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Example: loadById("tbl_basket", 5, null) gives SELECT * FROM tbl_basket WHERE _id = 5;
     * passing "tbs_status = 1" as whr appends AND tbs_status = 1 as raw SQL.
     */
    public static String loadById(String tblName, int id, String whr) {
        return whr == null ?
                String.format(Locale.US, "SELECT * FROM %s WHERE %s = %s", tblName, DbStructure.TC_MAIN_ID, id)
                :
                String.format(Locale.US, "SELECT * FROM %s WHERE %s = %s AND %s", tblName, DbStructure.TC_MAIN_ID, id, whr);
    }
}
