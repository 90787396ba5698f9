/*
 * Refreshes the locally stored categories, application settings, ad settings and records from the
 * server whenever the server reports a newer data version. A start request calls getCategories,
 * whose response is handled on the main thread and passed to saveCategory. A background thread
 * there replaces three tables through the content provider and then calls getRecords, whose
 * response goes to saveRecords on another thread. The version field carries the server's
 * ApiVersion from saveCategory to saveRecords, which writes it to AllInOnePreferences only after
 * the records are stored. A run that stops before that point therefore leaves the stored version
 * unchanged, so the next start passes the version check again. Each rejected response, each error
 * callback and the final save end in stopSelf.
 */
package com.jalnotia.news.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;

import com.jalnotia.news.model.APIConstants;
import com.jalnotia.news.model.database.AllInOne;
import com.jalnotia.news.model.database.helper.SqlAdvertiseHelper;
import com.jalnotia.news.model.database.helper.SqlApplicationHelper;
import com.jalnotia.news.model.pojos.Category;
import com.jalnotia.news.model.pojos.DataCategory;
import com.jalnotia.news.model.pojos.DataRecords;
import com.jalnotia.news.model.pojos.Records;
import com.jalnotia.news.model.prefrences.AllInOnePreferences;
import com.jalnotia.news.model.utils.ListSaver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements APIConstants so that GET_CATEGORY and GET_RECORDS can be used unqualified.
 */
public class GetDefaultDataService extends Service implements APIConstants {

    /**
     * Starts at "0" and is overwritten with each category's ApiVersion in saveCategory, so it ends
     * as the last entry's value, while the check in getCategories reads the first entry's.
     * saveRecords reads it later on a different thread.
     */
    private String version = "0";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service. In that case no
        // fetch is started, and the service stops itself.
        if (intent != null) {
            // Each non-null start begins another fetch, even if an earlier one is still running.
            getCategories();
        } else {
            stopSelf();
        }
        // START_STICKY lets the system recreate the service after it is killed, which produces the
        // null-intent start handled above.
        return START_STICKY;
    }

    /**
     * Returning null refuses binding, so the service works only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void saveAppRecords(JSONObject appDetailsObject) {

    }

    private void getCategories() {
        // Turns GET_CATEGORY into "categoryAll?AppId=49".
        String url = GET_CATEGORY.replace("*", "49");
        AppService appService = ServiceFactory.createRetrofitServiceAuthorized(AppService.class, getApplicationContext());
        // The request runs on a new thread and the callbacks below run on the main thread, which
        // is why saving is moved to its own thread.
        appService.getCategoryDetails(url).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataCategory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error stops the service without a retry, leaving the stored data and
                        // version as they were.
                        stopSelf();
                    }

                    @Override
                    public void onNext(DataCategory dataRes) {
                        if (dataRes != null) {
                            if (dataRes.getStatus() == 200) {
                                // An empty list gives no version to compare, so the service stops
                                // without touching the tables.
                                if (dataRes.getData().size() > 0) {
                                    // Only refresh the stored data when the server reports a newer API version
                                    if (Integer.parseInt(dataRes.getData().get(0).getApiVersion()) > Integer.parseInt(AllInOnePreferences.getInstance().getVersion(getApplicationContext()))) {
                                        // With a server ApiVersion of "3" and a stored version of
                                        // "2", 3 > 2, so the three tables are replaced and records
                                        // are fetched. With "3" stored as well, the else branch
                                        // stops the service and nothing is written.
                                        saveCategory(dataRes.getData());
                                    } else {
                                        stopSelf();
                                    }
                                } else {
                                    stopSelf();
                                }
                            } else {
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }
                    }
                });
    }


    private void getRecords() {
        // Turns GET_RECORDS into "categoryAllDetail?OsType=1&AppId=49".
        String url = GET_RECORDS.replace("*", "1");
        AppService appService = ServiceFactory.createRetrofitServiceAuthorized(AppService.class, getApplicationContext());
        // Called from the worker thread of saveCategory. The request still runs on its own new
        // thread, and onNext is delivered on the main thread.
        appService.getRecordsDetails(url).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataRecords>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopSelf();
                    }

                    @Override
                    public void onNext(DataRecords dataRecords) {
                        if (dataRecords != null) {
                            if (dataRecords.getStatus() == 200) {
                                // There is no length check here, so an empty list from a 200
                                // response still clears the records table and saves the version.
                                saveRecords(dataRecords.getData());

                            } else {
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }
                    }
                });
    }


    private void saveCategory(List<Category> list) {

        // onNext runs on the main thread, so the content provider work is moved to a worker
        // thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                // Records are not deleted here, because saveRecords replaces them later. Between
                // these deletes and the bulk inserts below, readers see the three tables empty.
                getContentResolver().delete(AllInOne.Category.CONTENT_URI, null, null);
                getContentResolver().delete(AllInOne.ApplicationDetails.CONTENT_URI, null, null);
                getContentResolver().delete(AllInOne.Advertise.CONTENT_URI, null, null);

                ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
                ArrayList<ContentValues> applicationValuesArrayList = new ArrayList<>();
                ArrayList<ContentValues> advertiseValuesArrayList = new ArrayList<>();

                // Category rows take i before it is incremented, and ads and application rows take
                // it after. The first category therefore gets Id 0, and its ads and application
                // rows get Id 1.
                int i = 0;
                for (Category category : list) {
                    ContentValues values = new ContentValues();
                    values.put(AllInOne.Category.COLUMN_PRIMARY_KEY_ID, i++);
                    values.put(AllInOne.Category.COLUMN_NAME_CATEGORY_ID, category.getCategoryId());
                    values.put(AllInOne.Category.COLUMN_NAME_CATEGORY_NAME, category.getCategoryName());
                    values.put(AllInOne.Category.COLUMN_NAME_CATEGORY_IMAGE, category.getCategoryImage());
                    values.put(AllInOne.Category.COLUMN_NAME_CATEGORY_IMAGE_SELECTED, category.getCategoryImageSelected());
                    valuesArrayList.add(values);

                    ContentValues adsValues = new ContentValues();
                    adsValues.put(AllInOne.Advertise.COLUMN_PRIMARY_KEY_ID, i);
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_APP_ID, category.getAppId());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_ADS_SCHEDULE_TIME, category.getAdsScheduleTime());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_BANNER_COUNT, category.getBannerCount());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IS_ADS_ENABLE, category.getIsAdsEnable());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IS_ADS_SCHEDULE, category.getIsAdsSchedule());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IS_BOTTOM_BANNER_ADS, category.getIsBottomBannerAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IS_APP_OPEN_ADS, category.getIsAppOpenAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IS_BANNER_ADS, category.getIsBannerAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IsInterstitialAds, category.getIsInterstitialAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IsNativeAds, category.getIsNativeAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IsRewardVideoAds, category.getIsRewardVideoAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_IsRewardedInterstitialAds, category.getIsRewardedInterstitialAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_AppopenAds, category.getAppOpenAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_BannerAds, category.getBannerAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_InterstitialAds, category.getInterstitialAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_NativeAds, category.getNativeAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_RewardedInterstitialAds, category.getRewardedInterstitialAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_RewardVideoAds, category.getRewardVideoAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_NativeAdvancedAds, category.getNativeAdvancedAds());
                    adsValues.put(AllInOne.Advertise.COLUMN_NAME_MainAppAdsId, category.getMainAppAdsId());
                    advertiseValuesArrayList.add(adsValues);

                    // Called on every iteration with the whole list built so far, so three
                    // categories yield calls with 1, 2 and 3 entries.
                    new ListSaver().save(advertiseValuesArrayList);



                    ContentValues dataValues = new ContentValues();
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_PRIMARY_KEY_ID, i);
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_APP_ID, category.getAppId());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_APPLICATION_NAME, category.getApplicationName());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_API_VERSION, category.getApiVersion());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_APP_VERSION_CODE, category.getAppVersionCode());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_FORCE_UPDATE, category.getIsForceUpdate());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_LINK, category.getLink());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_FAQ_LINK, category.getFaqLink());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_PRIVACY_LINK, category.getPrivacyLink());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_CONTACT_US, category.getContactUs());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_FEED_BACK, category.getFeedbackEmail());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_ACTIVE, category.getActive());
                    dataValues.put(AllInOne.ApplicationDetails.COLUMN_NAME_APP_UPDATE_MSG, category.getAppUpdateMsg());
                    applicationValuesArrayList.add(dataValues);

                    // Follows the same pattern as the ads list above, with each call receiving
                    // every application row added so far.
                    new ListSaver().save(applicationValuesArrayList);

                    // Overwritten on each pass, leaving the last category's ApiVersion for
                    // saveRecords to store.
                    version = category.getApiVersion();

                }

                // The arrays are sized to their lists so that toArray fills them in place instead
                // of allocating new ones.
                ContentValues[] nameValues = new ContentValues[valuesArrayList.size()];
                ContentValues[] nameValuesAdvertise = new ContentValues[advertiseValuesArrayList.size()];

                ContentValues[] nameValuesApplication = new ContentValues[applicationValuesArrayList.size()];
                // Inserted in the order category, application, advertise, each through the
                // provider registered for AllInOne.AUTHORITY.
                getContentResolver().bulkInsert(AllInOne.Category.CONTENT_URI, valuesArrayList.toArray(nameValues));
                getContentResolver().bulkInsert(AllInOne.ApplicationDetails.CONTENT_URI, applicationValuesArrayList.toArray(nameValuesApplication));
                getContentResolver().bulkInsert(AllInOne.Advertise.CONTENT_URI, advertiseValuesArrayList.toArray(nameValuesAdvertise));

                // Records are fetched only after the three tables are filled and version is set,
                // which saveRecords depends on.
                getRecords();
            }
        });
        t.start();
    }


    private void saveRecords(List<Records> list) {


        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears all records before inserting, so the table holds only the latest server
                // list.
                getContentResolver().delete(AllInOne.Records.CONTENT_URI, null, null);
                ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
                int i = 0;
                for (Records record : list) {
                    ContentValues values = new ContentValues();
                    // Ids start at 0 in list order, like the category rows.
                    values.put(AllInOne.Records.COLUMN_PRIMARY_KEY_ID, i++);
                    values.put(AllInOne.Records.COLUMN_NAME_CATEGORY_ID, record.getCategoryId());
                    values.put(AllInOne.Records.COLUMN_NAME_NAME, record.getName());
                    values.put(AllInOne.Records.COLUMN_NAME_DESCRIPTION, record.getDescription());
                    values.put(AllInOne.Records.COLUMN_NAME_REDIRECT_LINK_ONE, record.getRedirectLink1());
                    values.put(AllInOne.Records.COLUMN_NAME_REDIRECT_LINK_TWO, record.getRedirectLink2());
                    values.put(AllInOne.Records.COLUMN_NAME_ACTUAL_REDIRECT_, record.getActutalReditrect());
                    values.put(AllInOne.Records.COLUMN_NAME_PLAY_STORE, record.getPlayStoreUrl());
                    values.put(AllInOne.Records.COLUMN_NAME_APPLE_STORE_URL, record.getAppleStoreUrl());
                    valuesArrayList.add(values);
                }
                ContentValues[] nameValues = new ContentValues[valuesArrayList.size()];
                getContentResolver().bulkInsert(AllInOne.Records.CONTENT_URI, valuesArrayList.toArray(nameValues));
                // Saved only after the records are inserted. If any earlier step stops the
                // service, the stored version stays old, and the next start repeats the whole
                // refresh.
                AllInOnePreferences.getInstance().saveVersion(getApplicationContext(), version);
                // Runs only after every table and the version have been written.
                SqlAdvertiseHelper.getInstance().getAllAdvertise(getApplicationContext());
                SqlApplicationHelper.getInstance().getAllApplication(getApplicationContext());
                // Ends the run from the worker thread. stopSelf stops the service even if another
                // start request has arrived in the meantime.
                stopSelf();
            }
        });
        t.start();
    }

}
