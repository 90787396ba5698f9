package com.jalnotia.news.model.database.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.jalnotia.news.model.database.AllInOne;

import java.util.ArrayList;

/**
 * Keeps the rows of the ads table, as last read through the content provider.
 */
public class SqlAdvertiseHelper {

    private static SqlAdvertiseHelper sqlAdvertiseHelper;
    private ArrayList<ContentValues> advertiseList = new ArrayList<>();

    private SqlAdvertiseHelper() {
    }

    public static SqlAdvertiseHelper getInstance() {
        // Created on the first call. The one instance keeps the list for every caller.
        if (sqlAdvertiseHelper == null) {
            sqlAdvertiseHelper = new SqlAdvertiseHelper();
        }
        return sqlAdvertiseHelper;
    }

    /**
     * Reads every row of the ads table in place of the rows read before. Values are kept as
     * stored: TEXT, possibly null.
     */
    public ArrayList<ContentValues> getAllAdvertise(Context context) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(AllInOne.Advertise.CONTENT_URI, null, null, null, null);
        // The query can return null. The result is then an empty list, which still replaces the
        // kept one.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
            cursor.close();
        }
        // The kept list is replaced, not merged, so getAdvertiseList returns this same object.
        advertiseList = rows;
        return rows;
    }

    public ArrayList<ContentValues> getAdvertiseList() {
        return advertiseList;
    }

}
