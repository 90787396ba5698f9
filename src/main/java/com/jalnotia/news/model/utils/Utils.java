package com.jalnotia.news.model.utils;

/**
 * Stand-in: by this project's rule the hidden strings stay hidden, so nothing here decodes them.
 */
public class Utils {

    /**
     * Hands its argument back as given.
     */
    public static String decryption(String value) {
        return value;
    }

}
