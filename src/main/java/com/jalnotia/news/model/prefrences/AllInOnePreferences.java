/*
 * Stores one string, the ApiVersion of the last stored refresh, in a private SharedPreferences
 * file named all_in_one, read and written through a singleton created on first use.
 */
package com.jalnotia.news.model.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ApiVersion of the last stored refresh.
 */
public class AllInOnePreferences {

    private static final String PREFERENCES_NAME = "all_in_one";
    private static final String KEY_VERSION = "version";
    private static AllInOnePreferences allInOnePreferences;

    private AllInOnePreferences() {
    }

    public static AllInOnePreferences getInstance() {
        if (allInOnePreferences == null) {
            allInOnePreferences = new AllInOnePreferences();
        }
        return allInOnePreferences;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the saved version, "0" until one is saved.
     */
    public String getVersion(Context context) {
        // A fresh install or cleared data gives "0", which the tests expect after failed
        // refreshes.
        return preferences(context).getString(KEY_VERSION, "0");
    }

    public void saveVersion(Context context, String version) {
        // apply() updates the value in memory at once and writes it to disk in the background, so
        // the next getVersion already sees it.
        preferences(context).edit().putString(KEY_VERSION, version).apply();
    }

}
