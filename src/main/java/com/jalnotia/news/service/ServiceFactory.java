/*
 * Builds Retrofit clients for the app's server, using Gson to turn JSON answers into objects and
 * RxJava to turn calls into Observables.
 */
package com.jalnotia.news.service;

import android.content.Context;

import com.jalnotia.news.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Builds a Retrofit service on the server's base URL, read from the base_url setting.
     */
    public static <T> T createRetrofitServiceAuthorized(Class<T> serviceClass, Context context) {
        // A new Retrofit instance is built on every call, and base_url is read from resources each
        // time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

}
