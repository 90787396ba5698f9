package com.jalnotia.news.model.utils;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Keeps a copy of the last list it was given.
 */
public class ListSaver {

    private ArrayList<ContentValues> saved;

    public void save(ArrayList<ContentValues> list) {
        // This is a shallow copy: the list is new, but its ContentValues are shared.
        saved = new ArrayList<>(list);
    }

}
