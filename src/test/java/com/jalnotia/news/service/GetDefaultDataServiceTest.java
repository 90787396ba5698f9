/*
 * Runs the whole refresh service against a local MockWebServer and checks what it fetches and
 * stores. Each test resets the database, then refresh() queues canned JSON answers, starts the
 * service the way RefreshRun does, and reports whether the service stopped itself. The tests then
 * check the tables, the saved version and the helper caches. The answers share ApiVersion 3, so a
 * second refresh can be compared with the first.
 */
package com.jalnotia.news.service;

import static com.jalnotia.news.model.database.AllInOneProviderTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalnotia.news.RefreshRun;
import com.jalnotia.news.model.database.AllInOne;
import com.jalnotia.news.model.database.AllInOneProviderTest;
import com.jalnotia.news.model.database.helper.SqlAdvertiseHelper;
import com.jalnotia.news.model.database.helper.SqlApplicationHelper;
import com.jalnotia.news.model.prefrences.AllInOnePreferences;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDefaultDataServiceTest {

    /**
     * Two categories of AppId 49 at ApiVersion 3, with interstitial flags "1" and "0", give two
     * rows each in the category, application and ads tables.
     */
    private static final String CATEGORIES = "{\"Status\":200,\"Data\":["
            + "{\"CategoryId\":\"1\",\"CategoryName\":\"World\",\"AppId\":\"49\",\"ApiVersion\":\"3\",\"IsInterstitialAds\":\"1\",\"InterstitialAds\":\"unit-1\"},"
            + "{\"CategoryId\":\"2\",\"CategoryName\":\"Sport\",\"AppId\":\"49\",\"ApiVersion\":\"3\",\"IsInterstitialAds\":\"0\",\"InterstitialAds\":\"unit-2\"}]}";
    /**
     * Three records, two in category 1 and one in category 2, are stored as a, b and c.
     */
    private static final String RECORDS = "{\"Status\":200,\"Data\":["
            + "{\"CategoryId\":\"1\",\"Name\":\"a\"},{\"CategoryId\":\"1\",\"Name\":\"b\"},{\"CategoryId\":\"2\",\"Name\":\"c\"}]}";

    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        AllInOneProviderTest.newDatabase();
        context = RuntimeEnvironment.getApplication();
        // The port is fixed at 8049, and the service reaches this server only if its base_url
        // points here.
        server.start(8049);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private boolean refresh(String... answers) throws InterruptedException {
        // MockWebServer hands out queued answers in order, one per request, whatever the path.
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        return shadowOf(RefreshRun.start(new Intent(context, GetDefaultDataService.class))).isStoppedBySelf();
    }

    @Test
    public void firstRunStoresEverythingAndALaterRunWithTheSameVersionChangesNothing() throws Exception {
        assertTrue(refresh(CATEGORIES, RECORDS));
        // takeRequest returns requests in order of arrival, so categories are fetched before
        // records.
        assertEquals("/categoryAll?AppId=49", server.takeRequest().getPath());
        assertEquals("/categoryAllDetail?OsType=1&AppId=49", server.takeRequest().getPath());
        assertEquals(Arrays.asList("World", "Sport"), column(AllInOne.Category.CONTENT_URI, AllInOne.Category.COLUMN_NAME_CATEGORY_NAME));
        assertEquals(Arrays.asList("3", "3"), column(AllInOne.ApplicationDetails.CONTENT_URI, AllInOne.ApplicationDetails.COLUMN_NAME_API_VERSION));
        assertEquals(Arrays.asList("unit-1", "unit-2"), column(AllInOne.Advertise.CONTENT_URI, AllInOne.Advertise.COLUMN_NAME_InterstitialAds));
        assertEquals(Arrays.asList("1", "0"), column(AllInOne.Advertise.CONTENT_URI, AllInOne.Advertise.COLUMN_NAME_IsInterstitialAds));
        assertEquals(Arrays.asList("a", "b", "c"), column(AllInOne.Records.CONTENT_URI, AllInOne.Records.COLUMN_NAME_NAME));
        assertEquals("3", AllInOnePreferences.getInstance().getVersion(context));
        List<ContentValues> ads = SqlAdvertiseHelper.getInstance().getAdvertiseList();
        assertEquals("unit-2", ads.get(1).getAsString(AllInOne.Advertise.COLUMN_NAME_InterstitialAds));
        assertEquals(2, SqlApplicationHelper.getInstance().getApplicationList().size());

        // The saved ApiVersion is still 3, so only categoryAll is fetched again, making 3 requests
        // in all, and the changed name is not stored.
        assertTrue(refresh(CATEGORIES.replace("World", "Changed"), RECORDS));
        assertEquals(3, server.getRequestCount());
        assertEquals(Arrays.asList("World", "Sport"), column(AllInOne.Category.CONTENT_URI, AllInOne.Category.COLUMN_NAME_CATEGORY_NAME));
    }

    @Test
    public void anyOtherAnswerStopsWithTheTablesAsTheyWere() throws Exception {
        ContentValues row = new ContentValues();
        row.put(AllInOne.Category.COLUMN_NAME_CATEGORY_NAME, "Old");
        context.getContentResolver().insert(AllInOne.Category.CONTENT_URI, row);
        List<String> before = Arrays.asList("Old");

        // Status 500, and then Status 200 with empty Data, each leave the tables and the version
        // untouched.
        assertTrue(refresh(CATEGORIES.replace("\"Status\":200", "\"Status\":500")));
        assertTrue(refresh("{\"Status\":200,\"Data\":[]}"));
        // With the server down the request fails outright, and the count stays at 2 because the
        // request never arrives, yet the service still stops itself.
        server.shutdown();
        assertTrue(refresh());
        assertEquals(2, server.getRequestCount());
        assertEquals(before, column(AllInOne.Category.CONTENT_URI, AllInOne.Category.COLUMN_NAME_CATEGORY_NAME));
        assertEquals("0", AllInOnePreferences.getInstance().getVersion(context));
    }

    @Test
    public void stickyRestartWithoutIntentFetchesNothingAndStops() throws Exception {
        // There is no startCommand here: onStartCommand is called with a null intent, as Android
        // does when it restarts a sticky service.
        GetDefaultDataService service = Robolectric.buildService(GetDefaultDataService.class).create().get();
        service.onStartCommand(null, 0, 1);
        // The pause lets any background work start before the looper runs its queued callbacks,
        // and no request may reach the server.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

}
