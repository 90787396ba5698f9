package com.jalnotia.news.service;

import com.jalnotia.news.model.pojos.DataCategory;
import com.jalnotia.news.model.pojos.DataRecords;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The app's server. Each URL is relative to the base URL and is passed whole, query included.
 */
public interface AppService {

    @GET
    Observable<DataCategory> getCategoryDetails(@Url String url);

    @GET
    Observable<DataRecords> getRecordsDetails(@Url String url);

}
