/*
 * Gson fills Status and Data from keys of the same names, and the tests send Status 200 for
 * success.
 */
package com.jalnotia.news.model.pojos;

import java.util.List;

/**
 * The server's categoryAll answer.
 */
public class DataCategory {

    private int Status;
    private List<Category> Data;

    public int getStatus() {
        return Status;
    }

    public List<Category> getData() {
        return Data;
    }

}
