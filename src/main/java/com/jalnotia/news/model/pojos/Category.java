/*
 * Holds one category as Gson builds it from the categoryAll answer, with the app's ad settings and
 * details repeated on every item. Gson fills the private fields straight from JSON keys of exactly
 * the same spelling, so there are no setters, any key the answer leaves out stays null, and
 * renaming a field silently stops it from being read. Every value is a String, numbers and flags
 * included.
 */
package com.jalnotia.news.model.pojos;

/**
 * One item of the server's categoryAll answer: a category with its app's ads and details. Field names are the server's.
 */
public class Category {

    /**
     * Records carry a CategoryId field of the same name, and the tests use matching values in both
     * answers.
     */
    private String CategoryId;
    private String CategoryName;
    private String CategoryImage;
    private String CategoryImageSelected;
    private String AppId;
    private String AdsScheduleTime;
    private String BannerCount;
    /**
     * The Is... flags arrive as strings, and the tests send "1" and "0" rather than booleans, so
     * compare them as text.
     */
    private String IsAdsEnable;
    private String IsAdsSchedule;
    private String IsBottomBannerAds;
    private String IsAppOpenAds;
    private String IsBannerAds;
    private String IsInterstitialAds;
    private String IsNativeAds;
    private String IsRewardVideoAds;
    private String IsRewardedInterstitialAds;
    /**
     * The key is spelled AppopenAds, and getAppOpenAds reads this field, so the getter's name does
     * not match the JSON key.
     */
    private String AppopenAds;
    private String BannerAds;
    private String InterstitialAds;
    private String NativeAds;
    private String RewardedInterstitialAds;
    private String RewardVideoAds;
    private String NativeAdvancedAds;
    private String MainAppAdsId;
    private String ApplicationName;
    /**
     * ApiVersion is the same on every item in the tests' answers, and the tests expect it to be
     * the saved version after a successful refresh.
     */
    private String ApiVersion;
    private String AppVersionCode;
    private String IsForceUpdate;
    private String Link;
    private String FaqLink;
    private String PrivacyLink;
    private String ContactUs;
    private String FeedbackEmail;
    /**
     * Like the flags, Active keeps the raw string the server sent.
     */
    private String Active;
    private String AppUpdateMsg;

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public String getCategoryImageSelected() {
        return CategoryImageSelected;
    }

    public String getAppId() {
        return AppId;
    }

    public String getAdsScheduleTime() {
        return AdsScheduleTime;
    }

    public String getBannerCount() {
        return BannerCount;
    }

    public String getIsAdsEnable() {
        return IsAdsEnable;
    }

    public String getIsAdsSchedule() {
        return IsAdsSchedule;
    }

    public String getIsBottomBannerAds() {
        return IsBottomBannerAds;
    }

    public String getIsAppOpenAds() {
        return IsAppOpenAds;
    }

    public String getIsBannerAds() {
        return IsBannerAds;
    }

    public String getIsInterstitialAds() {
        return IsInterstitialAds;
    }

    public String getIsNativeAds() {
        return IsNativeAds;
    }

    public String getIsRewardVideoAds() {
        return IsRewardVideoAds;
    }

    public String getIsRewardedInterstitialAds() {
        return IsRewardedInterstitialAds;
    }

    public String getAppOpenAds() {
        return AppopenAds;
    }

    public String getBannerAds() {
        return BannerAds;
    }

    public String getInterstitialAds() {
        return InterstitialAds;
    }

    public String getNativeAds() {
        return NativeAds;
    }

    public String getRewardedInterstitialAds() {
        return RewardedInterstitialAds;
    }

    public String getRewardVideoAds() {
        return RewardVideoAds;
    }

    public String getNativeAdvancedAds() {
        return NativeAdvancedAds;
    }

    public String getMainAppAdsId() {
        return MainAppAdsId;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public String getApiVersion() {
        return ApiVersion;
    }

    public String getAppVersionCode() {
        return AppVersionCode;
    }

    public String getIsForceUpdate() {
        return IsForceUpdate;
    }

    public String getLink() {
        return Link;
    }

    public String getFaqLink() {
        return FaqLink;
    }

    public String getPrivacyLink() {
        return PrivacyLink;
    }

    public String getContactUs() {
        return ContactUs;
    }

    public String getFeedbackEmail() {
        return FeedbackEmail;
    }

    public String getActive() {
        return Active;
    }

    public String getAppUpdateMsg() {
        return AppUpdateMsg;
    }

}
