package com.jalnotia.news.model.database.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.jalnotia.news.model.database.AllInOne;

import java.util.ArrayList;

/**
 * Keeps the rows of the application table, as last read through the content provider.
 */
public class SqlApplicationHelper {

    private static SqlApplicationHelper sqlApplicationHelper;
    private ArrayList<ContentValues> applicationList = new ArrayList<>();

    private SqlApplicationHelper() {
    }

    public static SqlApplicationHelper getInstance() {
        // Created on the first call. The one instance keeps the list for every caller.
        if (sqlApplicationHelper == null) {
            sqlApplicationHelper = new SqlApplicationHelper();
        }
        return sqlApplicationHelper;
    }

    /**
     * Reads every row of the application table in place of the rows read before. Values are kept as
     * stored: TEXT, possibly null.
     */
    public ArrayList<ContentValues> getAllApplication(Context context) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(AllInOne.ApplicationDetails.CONTENT_URI, null, null, null, null);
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
        // The kept list is replaced, not merged, so getApplicationList returns this same object.
        applicationList = rows;
        return rows;
    }

    public ArrayList<ContentValues> getApplicationList() {
        return applicationList;
    }

}
