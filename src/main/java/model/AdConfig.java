/*
 * A plain bean of ten strings and two int flags, each with an unchecked getter and setter and no
 * explicit constructor. Its field and accessor names are the property names under which the values
 * are stored and cached, so renaming one changes which stored value it maps to. Any property that
 * is never set stays null for the strings or 0 for the flags. In the shown code AdsApplication
 * reads only the two native unit ids.
 */
package model;

/**
 * Ad unit ids, the two links and the two ad flags, as stored under the database's "user" node
 * and cached in SharedPreferences "admodel".
 */
public class AdConfig {
    private String adMobAppID;
    private String adMobInter;
    private String adMobBanner;
    /**
     * Read by AdsApplication.loadAdMobNative as the AdMob native unit id.
     */
    private String adMobNative;
    private String fbInter;
    private String fbBanner;
    /**
     * Read by AdsApplication.loadFacebookNative as the Facebook native unit id.
     */
    private String fbNative;
    private String fbNativeBanner;
    /**
     * Both links are kept as plain strings with no format check.
     */
    private String privacy;
    private String moreapp;
    /**
     * The flags are ints rather than booleans, and they are 0 until set.
     */
    private int isfbEnable;
    private int isAdmobEnable;

    public String getAdMobAppID() {
        return adMobAppID;
    }

    public void setAdMobAppID(String adMobAppID) {
        this.adMobAppID = adMobAppID;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getMoreapp() {
        return moreapp;
    }

    public void setMoreapp(String moreapp) {
        this.moreapp = moreapp;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public void setIsfbEnable(int isfbEnable) {
        this.isfbEnable = isfbEnable;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public void setIsAdmobEnable(int isAdmobEnable) {
        this.isAdmobEnable = isAdmobEnable;
    }
}
