/*
 * Shared constants for classes that implement this interface. It holds relative endpoint paths,
 * and callers replace the "*" in each before making a request. It also holds image URLs, built by
 * appending asset paths to a base that Utils.decryption returns at initialization.
 */
package com.jalnotia.news.model;

import android.provider.BaseColumns;

import com.jalnotia.news.model.utils.Utils;

public interface APIConstants {
    //Methods
    String GET_CATEGORY = "categoryAll?AppId=*";
    String GET_RECORDS = "categoryAllDetail?OsType=*&AppId=49";




    //Image URLs
    String GET_ITEMS_PHOTOS_URL = Utils.decryption("VOQCL32VS+m/s7lVFD/DIx7xFBcJcLjg3U0CVxUr1Yz2k4S5TaCklJwSbyMnc8fpH+r8jhpJIv/+J/ZoHi5wIA==") + "assets/version2/conferenceCallServices/";
    String INTRO_1 = GET_ITEMS_PHOTOS_URL + "anymeeting.png";
    String INTRO_2 = GET_ITEMS_PHOTOS_URL + "arkadin.png";
    String INTRO_3 = GET_ITEMS_PHOTOS_URL + "bluejeans.png";
    String INTRO_4 = GET_ITEMS_PHOTOS_URL + "fongo.png";
    String GET_CATEGORY_PHOTOS_URL = Utils.decryption("VOQCL32VS+m/s7lVFD/DIx7xFBcJcLjg3U0CVxUr1Yz2k4S5TaCklJwSbyMnc8fpH+r8jhpJIv/+J/ZoHi5wIA==") + "assets/category/";

    String DATA = "jobsinsouthafrica.json";
    /**
     * Equals the platform's "_id" name, not the "Id" column that the AllInOne tables use.
     */
    String COLUMN_PRIMARY_KEY_ID = BaseColumns._ID;

}
