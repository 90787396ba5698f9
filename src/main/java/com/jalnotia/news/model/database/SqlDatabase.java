/*
 * Opens the app's single SQLite file and creates its five tables from the names in AllInOne. One
 * shared helper is kept in a static field and handed out by getInstance. When DATABASE_VERSION is
 * raised above the version recorded in the file, onUpgrade drops every table and recreates it, so
 * stored rows are discarded rather than migrated.
 */
package com.jalnotia.news.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper class.
 */
public class SqlDatabase extends SQLiteOpenHelper {

    /**
     * Raising this after a schema change in AllInOne is what makes existing installs rebuild their
     * tables. Lowering it makes the default onDowngrade of SQLiteOpenHelper throw when the
     * database is opened.
     */
    private static final int DATABASE_VERSION = 10;
    private static final String DATABASE_NAME = "com.jalnotia.jobs.singapore.db";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SqlDatabase sqlDatabase;

    /**
     * Constructor.
     *
     * @param context - application context.
     */
    private SqlDatabase(Context context) {
        // No cursor factory is passed, so default cursors are used. The file is opened, and
        // onCreate or onUpgrade run, only on the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * IF EXISTS lets each drop succeed even when its table is absent from the file.
     */
    private void deleteTables(SQLiteDatabase db) {
        String deleteSql = "DROP TABLE IF EXISTS " + AllInOne.Records.TABLE_NAME;
        db.execSQL(deleteSql);
        deleteSql = "DROP TABLE IF EXISTS " + AllInOne.Category.TABLE_NAME;
        db.execSQL(deleteSql);
        deleteSql = "DROP TABLE IF EXISTS " + AllInOne.ApplicationDetails.TABLE_NAME;
        db.execSQL(deleteSql);
        deleteSql = "DROP TABLE IF EXISTS " + AllInOne.Advertise.TABLE_NAME;
        db.execSQL(deleteSql);
        deleteSql = "DROP TABLE IF EXISTS " + AllInOne.Count.TABLE_NAME;
        db.execSQL(deleteSql);

    }

    /**
     * @param context Application context.
     * @return SqlDatabase instance.
     */
    public static SqlDatabase getInstance(Context context) {
        // Only the context from the first call is used; later calls return the same helper
        // whatever context they pass.
        if (sqlDatabase == null) {
            sqlDatabase = new SqlDatabase(context);
        }
        return sqlDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except Id is TEXT, so numeric values written through ContentValues are
        // stored and returned as text. Id is an integer primary key autoincrement that still
        // accepts explicit values.
        String table = "CREATE TABLE " + AllInOne.Records.TABLE_NAME
                + " (" + AllInOne.Records.COLUMN_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AllInOne.Records.COLUMN_NAME_CATEGORY_ID + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_NAME + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_DESCRIPTION + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_REDIRECT_LINK_ONE + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_REDIRECT_LINK_TWO + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_ACTUAL_REDIRECT_ + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_PLAY_STORE + " TEXT,"
                + AllInOne.Records.COLUMN_NAME_APPLE_STORE_URL + " TEXT);";

        db.execSQL(table);

        table = "CREATE TABLE " + AllInOne.Category.TABLE_NAME
                + " (" + AllInOne.Category.COLUMN_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AllInOne.Category.COLUMN_NAME_CATEGORY_ID + " TEXT,"
                + AllInOne.Category.COLUMN_NAME_CATEGORY_NAME + " TEXT,"
                + AllInOne.Category.COLUMN_NAME_CATEGORY_IMAGE + " TEXT,"
                + AllInOne.Category.COLUMN_NAME_CATEGORY_IMAGE_SELECTED + " TEXT);";
        db.execSQL(table);

        table = "CREATE TABLE " + AllInOne.Count.TABLE_NAME
                + " (" + AllInOne.Count.COLUMN_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AllInOne.Count.COLUMN_NAME_CATEGORY_ID + " TEXT,"
                + AllInOne.Count.COLUMN_NAME_RECORDS_ID + " TEXT,"
                + AllInOne.Count.COLUMN_NAME_COUNT + " TEXT);";
        db.execSQL(table);

        table = "CREATE TABLE " + AllInOne.ApplicationDetails.TABLE_NAME
                + " (" + AllInOne.ApplicationDetails.COLUMN_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_APP_ID + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_APPLICATION_NAME + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_API_VERSION + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_APP_VERSION_CODE + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_FORCE_UPDATE + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_LINK + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_FAQ_LINK + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_PRIVACY_LINK + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_CONTACT_US + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_FEED_BACK + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_ACTIVE + " TEXT,"
                + AllInOne.ApplicationDetails.COLUMN_NAME_APP_UPDATE_MSG + " TEXT);";
        db.execSQL(table);

        table = "CREATE TABLE " + AllInOne.Advertise.TABLE_NAME
                + " (" + AllInOne.Advertise.COLUMN_PRIMARY_KEY_ID + " integer primary key autoincrement,"
                + AllInOne.Advertise.COLUMN_NAME_APP_ID + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_ADS_SCHEDULE_TIME + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_BANNER_COUNT + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IS_ADS_ENABLE + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IS_ADS_SCHEDULE + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IS_BOTTOM_BANNER_ADS + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IS_APP_OPEN_ADS + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IS_BANNER_ADS + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IsInterstitialAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IsNativeAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IsRewardVideoAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_IsRewardedInterstitialAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_AppopenAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_BannerAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_InterstitialAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_NativeAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_RewardedInterstitialAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_RewardVideoAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_NativeAdvancedAds + " TEXT,"
                + AllInOne.Advertise.COLUMN_NAME_MainAppAdsId + " TEXT);";

        db.execSQL(table);

    }

    /**
     * Ignores oldVersion and newVersion, so a move from 9 to 10 and a move from 1 to 10 both end
     * with empty, freshly created tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops must come first, because onCreate uses plain CREATE TABLE, which fails if a
        // table with that name still exists.
        deleteTables(db);
        // Nothing here resets the version that GetDefaultDataService compares against, which it
        // reads from AllInOnePreferences.
        onCreate(db);
    }

}
