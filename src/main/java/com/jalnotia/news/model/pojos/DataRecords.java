/*
 * Gson fills Status and Data from keys of the same names, and Data stays null when the answer
 * lacks it.
 */
package com.jalnotia.news.model.pojos;

import java.util.List;

/**
 * The server's categoryAllDetail answer.
 */
public class DataRecords {

    private int Status;
    private List<Records> Data;

    public int getStatus() {
        return Status;
    }

    public List<Records> getData() {
        return Data;
    }

}
