/*
 * Holds one record item as Gson builds it from the categoryAllDetail answer, each record naming
 * its category by CategoryId, and every field is a String that may be null.
 */
package com.jalnotia.news.model.pojos;

/**
 * One item of the server's categoryAllDetail answer. Field names are the server's.
 */
public class Records {

    private String CategoryId;
    private String Name;
    private String Description;
    /**
     * Field names keep the answer's key spellings, underscores included, because Gson matches keys
     * exactly, and the getters drop the underscores.
     */
    private String Redirect_Link_1;
    private String Redirect_Link_2;
    private String Actutal_Reditrect;
    private String PlayStore_Url;
    private String AppleStore_Url;

    public String getCategoryId() {
        return CategoryId;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getRedirectLink1() {
        return Redirect_Link_1;
    }

    public String getRedirectLink2() {
        return Redirect_Link_2;
    }

    public String getActutalReditrect() {
        return Actutal_Reditrect;
    }

    public String getPlayStoreUrl() {
        return PlayStore_Url;
    }

    public String getAppleStoreUrl() {
        return AppleStore_Url;
    }

}
