/*
 * Defines the names that the app's SQLite schema and its content provider share. There is one
 * static nested class per table, and each holds its table name, its column names and a content URI
 * built from SCHEME, the common AUTHORITY and a per-table path such as "/records". SqlDatabase
 * builds its CREATE and DROP statements from these strings. GetDefaultDataService uses them as
 * ContentValues keys and as delete and insert targets, so renaming one here changes both the
 * stored schema and every query. Every class holds only constants and has a private constructor.
 */
package com.jalnotia.news.model.database;

import android.net.Uri;

/**
 * Contract class used to define the database.
 */
public class AllInOne {

    /**
     * The authority for the Content Provider.
     */
    public static final String AUTHORITY = "com.jalnotia.conference.call.services";

    private AllInOne() {
        // Disable constructor
    }

    /**
     * Contract class for the records table.
     */
    public static final class Records {

        /**
         * SCHEME
         */
        private static final String SCHEME = "content://";

        /**
         * PATH_RECORDS, appended to SCHEME + AUTHORITY
         */
        private static final String PATH_RECORDS = "/records";

        /**
         * Class name, name of the records table.
         */
        public static final String TABLE_NAME = "records";
        /**
         * SqlDatabase makes this an integer primary key autoincrement column.
         * GetDefaultDataService still writes explicit values into it, starting at 0, and SQLite
         * accepts those in place of generated ones.
         */
        public static final String COLUMN_PRIMARY_KEY_ID = "Id";

        /**
         * Uri for the records table.
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_RECORDS);
        /**
         * Stored as TEXT, like Category.COLUMN_NAME_CATEGORY_ID, and filled from each server
         * record's category id.
         */
        public static final String COLUMN_NAME_CATEGORY_ID = "CategoryId";
        public static final String COLUMN_NAME_NAME = "Name";
        public static final String COLUMN_NAME_DESCRIPTION = "Description";
        public static final String COLUMN_NAME_REDIRECT_LINK_ONE = "Redirect_Link_1";
        public static final String COLUMN_NAME_REDIRECT_LINK_TWO = "Redirect_Link_2";
        /**
         * Keep this string exactly as written, because SqlDatabase creates the column from it and
         * every insert refers to it through the same constant.
         */
        public static final String COLUMN_NAME_ACTUAL_REDIRECT_ = "Actutal_Reditrect";
        public static final String COLUMN_NAME_PLAY_STORE = "PlayStore_Url";
        public static final String COLUMN_NAME_APPLE_STORE_URL = "AppleStore_Url";

        private Records() {
            // Disable constructor
        }

    }

    /**
     * Contract class for the category table.
     */
    public static final class Category {

        /**
         * SCHEME
         */
        private static final String SCHEME = "content://";

        /**
         * PATH_CATEGORY, appended to SCHEME + AUTHORITY
         */
        private static final String PATH_CATEGORY = "/category";

        /**
         * Class name, name of the category table.
         */
        public static final String TABLE_NAME = "category";
        /**
         * GetDefaultDataService fills this with each category's position in the server list, so
         * the first category gets 0.
         */
        public static final String COLUMN_PRIMARY_KEY_ID = "Id";

        /**
         * Uri for the category table.
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_CATEGORY);

        /**
         * Holds the server-side category id as TEXT, a separate value from the local Id key above.
         */
        public static final String COLUMN_NAME_CATEGORY_ID = "CategoryId";
        public static final String COLUMN_NAME_CATEGORY_NAME = "CategoryName";
        public static final String COLUMN_NAME_CATEGORY_IMAGE = "CategoryImage";
        public static final String COLUMN_NAME_CATEGORY_IMAGE_SELECTED = "CategoryImageSelected";

        private Category() {
            // Disable constructor
        }

    }

    /**
     * Contract class for the counts table.
     */
    public static final class Count {

        /**
         * SCHEME
         */
        private static final String SCHEME = "content://";

        /**
         * PATH_COUNTS, appended to SCHEME + AUTHORITY
         */
        private static final String PATH_COUNTS = "/counts";

        /**
         * Class name, name of the count table.
         */
        public static final String TABLE_NAME = "counts";
        /**
         * Like the Id of the other tables, SqlDatabase creates this as an integer autoincrement
         * key.
         */
        public static final String COLUMN_PRIMARY_KEY_ID = "Id";

        /**
         * Uri for the count table.
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_COUNTS);


        /**
         * SqlDatabase creates and drops this table along with the others, but
         * GetDefaultDataService neither deletes nor fills it. Its rows therefore survive each data
         * refresh and are lost only when SqlDatabase drops its tables on a version change.
         */
        public static final String COLUMN_NAME_CATEGORY_ID = "CategoryId";
        public static final String COLUMN_NAME_RECORDS_ID = "RecordsId";
        /**
         * Declared TEXT in SqlDatabase, so a stored count comes back as a string and must be
         * parsed before any arithmetic.
         */
        public static final String COLUMN_NAME_COUNT = "count";

        private Count() {
            // Disable constructor
        }

    }

     /**
     * Contract class for the ads table.
     */
    public static final class Advertise {

        /**
         * SCHEME
         */
        private static final String SCHEME = "content://";

        /**
         * PATH_ADS, appended to SCHEME + AUTHORITY
         */
        private static final String PATH_ADS = "/ads";

        /**
         * Class name, name of the ads table.
         */
        public static final String TABLE_NAME = "ads";
        /**
         * Set from the category counter after it is incremented, so the ads row built from the
         * first category gets Id 1 while that category's own row gets Id 0.
         */
        public static final String COLUMN_PRIMARY_KEY_ID = "Id";

        /**
         * Uri for the ads table.
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_ADS);

        /**
         * Every ads column, flags and counts included, is declared TEXT, so values such as
         * BannerCount or IsAdsEnable are read back as strings.
         */
        public static final String COLUMN_NAME_APP_ID = "AppId";
        public static final String COLUMN_NAME_ADS_SCHEDULE_TIME = "AdsScheduleTime";
        public static final String COLUMN_NAME_BANNER_COUNT = "BannerCount";
        public static final String COLUMN_NAME_IS_ADS_ENABLE = "IsAdsEnable";
        public static final String COLUMN_NAME_IS_ADS_SCHEDULE = "IsAdsSchedule";
        public static final String COLUMN_NAME_IS_BOTTOM_BANNER_ADS = "IsBottomBannerAds";
        public static final String COLUMN_NAME_IS_APP_OPEN_ADS = "IsAppOpenAds";
        public static final String COLUMN_NAME_IS_BANNER_ADS = "IsBannerAds";
        public static final String COLUMN_NAME_IsInterstitialAds = "IsInterstitialAds";
        public static final String COLUMN_NAME_IsNativeAds = "IsNativeAds";
        public static final String COLUMN_NAME_IsRewardVideoAds = "IsRewardVideoAds";
        public static final String COLUMN_NAME_IsRewardedInterstitialAds = "IsRewardedInterstitialAds";
        public static final String COLUMN_NAME_AppopenAds = "AppopenAds";
        public static final String COLUMN_NAME_BannerAds = "BannerAds";
        public static final String COLUMN_NAME_InterstitialAds = "InterstitialAds";
        public static final String COLUMN_NAME_NativeAds = "NativeAds";
        public static final String COLUMN_NAME_RewardedInterstitialAds = "RewardedInterstitialAds";
        public static final String COLUMN_NAME_RewardVideoAds = "RewardVideoAds";
        public static final String COLUMN_NAME_NativeAdvancedAds = "NativeAdvancedAds";
        public static final String COLUMN_NAME_MainAppAdsId = "MainAppAdsId";

        private Advertise() {
            // Disable constructor
        }

    }

    /**
     * Contract for the application table. GetDefaultDataService fills it with one row per server
     * category entry, holding version, update and link fields.
     */
    public static final class ApplicationDetails {

        /**
         * SCHEME
         */
        private static final String SCHEME = "content://";

        /**
         * PATH_APPLICATION, appended to SCHEME + AUTHORITY
         */
        private static final String PATH_APPLICATION = "/application";

        /**
         * Class name, name of the application table.
         */
        public static final String TABLE_NAME = "application";
        /**
         * Shares the Id numbering of the ads table, since both take the category counter after it
         * is incremented.
         */
        public static final String COLUMN_PRIMARY_KEY_ID = "Id";

        /**
         * Uri for the application table.
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_APPLICATION);

        public static final String COLUMN_NAME_APP_ID = "AppId";
        public static final String COLUMN_NAME_APPLICATION_NAME = "ApplicationName";
        /**
         * Stores each row's ApiVersion from the server. The version that GetDefaultDataService
         * compares against is kept in AllInOnePreferences, not in this column.
         */
        public static final String COLUMN_NAME_API_VERSION = "ApiVersion";
        public static final String COLUMN_NAME_APP_VERSION_CODE = "AppVersionCode";
        public static final String COLUMN_NAME_FORCE_UPDATE = "IsForceUpdate";
        public static final String COLUMN_NAME_LINK = "Link";
        public static final String COLUMN_NAME_FAQ_LINK = "FaqLink";
        public static final String COLUMN_NAME_PRIVACY_LINK = "PrivacyLink";
        public static final String COLUMN_NAME_CONTACT_US = "ContactUs";
        public static final String COLUMN_NAME_FEED_BACK = "FeedbackEmail";
        public static final String COLUMN_NAME_ACTIVE = "Active";
        public static final String COLUMN_NAME_APP_UPDATE_MSG = "AppUpdateMsg";

        private ApplicationDetails() {
            // Disable constructor
        }

    }

}
