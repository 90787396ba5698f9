package com.jalnotia.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;

import com.jalnotia.news.model.database.AllInOne;
import com.jalnotia.news.model.prefrences.AllInOnePreferences;
import com.jalnotia.news.service.GetDefaultDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does the host's part of one refresh against the server that the
 * base_url setting names, then prints what the app stored. Run it with -Dtest=RefreshRun
 * (start.sh does).
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshRun {

    /**
     * Starts the service with the intent, as Android does, and runs the main looper until the
     * service has stopped itself or ten seconds have passed.
     */
    public static GetDefaultDataService start(Intent intent) throws InterruptedException {
        // Runs create() and then startCommand with flags 0 and start id 1, matching a first start.
        GetDefaultDataService service = Robolectric.buildService(GetDefaultDataService.class, intent)
                .create().startCommand(0, 1).get();
        // The ten-second deadline stops a stuck request from hanging the run. If it passes, the
        // service is returned still running, so isStoppedBySelf is false.
        long deadline = System.currentTimeMillis() + 10000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            // Under Robolectric, work posted to the main looper runs only when the looper is
            // idled. The sleep gives background network threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return service;
    }

    @Test
    public void refresh() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        GetDefaultDataService service = start(new Intent(context, GetDefaultDataService.class));
        System.out.println("service stopped itself: " + shadowOf(service).isStoppedBySelf());
        for (Uri uri : new Uri[]{AllInOne.Category.CONTENT_URI, AllInOne.ApplicationDetails.CONTENT_URI,
                AllInOne.Advertise.CONTENT_URI, AllInOne.Records.CONTENT_URI}) {
            // try-with-resources closes each cursor, even when the dump throws.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                System.out.println(uri + " " + DatabaseUtils.dumpCursorToString(cursor));
            }
        }
        System.out.println("saved version: " + AllInOnePreferences.getInstance().getVersion(context));
    }

}
