/*
 * Exposes five tables of the app database through a content provider, one content URI per table,
 * and passes query, insert, bulk insert, delete and update straight to SQLiteDatabase. A static
 * UriMatcher turns a URI into an index that TABLES and URIS share, table() resolves that index or
 * throws, and database() fetches the writable database from the SqlDatabase singleton on each
 * call.
 */
package com.jalnotia.news.model.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the tables of SqlDatabase under AllInOne.AUTHORITY, one content URI per table.
 */
public class AllInOneProvider extends ContentProvider {

    /**
     * TABLES and URIS run in parallel: entry i of one must match entry i of the other, because the
     * matcher's code is the array index.
     */
    private static final String[] TABLES = {AllInOne.Records.TABLE_NAME, AllInOne.Category.TABLE_NAME,
            AllInOne.Count.TABLE_NAME, AllInOne.ApplicationDetails.TABLE_NAME, AllInOne.Advertise.TABLE_NAME};
    private static final Uri[] URIS = {AllInOne.Records.CONTENT_URI, AllInOne.Category.CONTENT_URI,
            AllInOne.Count.CONTENT_URI, AllInOne.ApplicationDetails.CONTENT_URI, AllInOne.Advertise.CONTENT_URI};
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < URIS.length; i++) {
            // UriMatcher wants the path without its leading slash, so a path "/x" is registered as
            // "x" with code i.
            URI_MATCHER.addURI(AllInOne.AUTHORITY, URIS[i].getPath().substring(1), i);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private String table(Uri uri) {
        int match = URI_MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return TABLES[match];
    }

    private SQLiteDatabase database() {
        // Queries also go through the writable database, which the singleton opens and this class
        // does not close.
        return SqlDatabase.getInstance(getContext()).getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so a failure
        // gives null, and id 5 gives the URI with /5 appended.
        long id = database().insert(table(uri), null, values);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    /**
     * Inserts the rows in one transaction. A row that fails (such as a duplicate Id) is left out
     * and not counted.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = table(uri);
        SQLiteDatabase db = database();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(table, null, value) != -1) {
                    count++;
                }
            }
            // This line is reached only when no insert threw, and failed rows only returned -1, so
            // they never roll the other rows back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database().update(table(uri), values, selection, selectionArgs);
    }

}
