/*
 * Tests the content provider against a real Robolectric SQLite database, along with the two
 * helpers that read the ads and application tables back. Each test first resets the SqlDatabase
 * singleton so that it opens a fresh database for that test's application, and the service tests
 * reuse the static newDatabase and column helpers.
 */
package com.jalnotia.news.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.jalnotia.news.model.database.helper.SqlAdvertiseHelper;
import com.jalnotia.news.model.database.helper.SqlApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllInOneProviderTest {

    private ContentResolver resolver;

    /**
     * SqlDatabase's instance outlives a test's application: each test opens its own database.
     */
    public static void newDatabase() throws ReflectiveOperationException {
        // Clearing the private static sqlDatabase field makes the next getInstance build a new
        // helper, so this must run before any resolver call in a test.
        Field instance = SqlDatabase.class.getDeclaredField("sqlDatabase");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * @return the column's values in the table's rows, in Id order.
     */
    public static List<String> column(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{column}, null, null, "Id")) {
            assertNotNull(cursor);
            while (cursor.moveToNext()) {
                // getString gives null for a NULL cell, and that null goes into the list as it is.
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private static ContentValues row(String... pairs) {
        ContentValues values = new ContentValues();
        // Arguments alternate key and value, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        newDatabase();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void insertsQueriesAndDeletesRows() {
        Uri uri = AllInOne.Records.CONTENT_URI;
        String name = AllInOne.Records.COLUMN_NAME_NAME;
        String category = AllInOne.Records.COLUMN_NAME_CATEGORY_ID;
        assertNotNull(resolver.insert(uri, row("Id", "0", category, "1", name, "a")));
        // A duplicate Id fails its own row only.
        assertEquals(2, resolver.bulkInsert(uri, new ContentValues[]{row("Id", "1", category, "1", name, "b"),
                row("Id", "1", category, "2", name, "x"), row("Id", "2", category, "2", name, "c")}));
        // Row x shared Id 1 with b and was rejected, so only a, b and c are stored.
        assertEquals(Arrays.asList("a", "b", "c"), column(uri, name));

        // Rows a and b have category 1, so two rows go and c stays.
        assertEquals(2, resolver.delete(uri, category + "=?", new String[]{"1"}));
        assertEquals(Arrays.asList("c"), column(uri, name));
        // A null selection deletes every remaining row and returns their count, here 1.
        assertEquals(1, resolver.delete(uri, null, null));
        assertEquals(0, column(uri, name).size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnUnknownUri() {
        // table() finds no match for this path and throws before any database work.
        resolver.query(Uri.parse("content://" + AllInOne.AUTHORITY + "/unknown"), null, null, null, null);
    }

    @Test
    public void helpersReloadTheStoredAdsAndApplicationRows() {
        ContentValues ads = row(AllInOne.Advertise.COLUMN_NAME_APP_ID, "49", AllInOne.Advertise.COLUMN_NAME_BannerAds, "unit");
        ContentValues adsWithNullFlags = row(AllInOne.Advertise.COLUMN_NAME_APP_ID, "49");
        // The explicit null column checks that the helper keeps NULL as null rather than turning
        // it into a string.
        adsWithNullFlags.putNull(AllInOne.Advertise.COLUMN_NAME_IS_ADS_ENABLE);
        resolver.bulkInsert(AllInOne.Advertise.CONTENT_URI, new ContentValues[]{ads, adsWithNullFlags});
        resolver.insert(AllInOne.ApplicationDetails.CONTENT_URI, row(AllInOne.ApplicationDetails.COLUMN_NAME_API_VERSION, "3"));

        List<ContentValues> advertise = SqlAdvertiseHelper.getInstance().getAllAdvertise(RuntimeEnvironment.getApplication());
        assertEquals(2, advertise.size());
        assertEquals("unit", advertise.get(0).getAsString(AllInOne.Advertise.COLUMN_NAME_BannerAds));
        assertEquals(null, advertise.get(1).getAsString(AllInOne.Advertise.COLUMN_NAME_IS_ADS_ENABLE));
        // The call also replaces the cached list, so getAdvertiseList returns the same rows.
        assertEquals(advertise, SqlAdvertiseHelper.getInstance().getAdvertiseList());

        List<ContentValues> application = SqlApplicationHelper.getInstance().getAllApplication(RuntimeEnvironment.getApplication());
        assertEquals("3", application.get(0).getAsString(AllInOne.ApplicationDetails.COLUMN_NAME_API_VERSION));
        assertEquals(application, SqlApplicationHelper.getInstance().getApplicationList());
    }

    @Test
    public void upgradeRebuildsEmptyTables() {
        resolver.insert(AllInOne.Category.CONTENT_URI, row(AllInOne.Category.COLUMN_NAME_CATEGORY_NAME, "News"));
        SqlDatabase database = SqlDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The test expects all five tables to be empty after onUpgrade, including Category's one
        // row.
        database.onUpgrade(database.getWritableDatabase(), 10, 11);
        for (Uri uri : new Uri[]{AllInOne.Records.CONTENT_URI, AllInOne.Category.CONTENT_URI, AllInOne.Count.CONTENT_URI,
                AllInOne.ApplicationDetails.CONTENT_URI, AllInOne.Advertise.CONTENT_URI}) {
            assertEquals(0, column(uri, "Id").size());
        }
    }

}
