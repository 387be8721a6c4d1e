/*
 * Holds the key names used with Preference and PrefrenceUtil, the name of the one preferences file
 * both classes open, and process-wide mutable fields that any class can read or overwrite.
 */
package com.hd.videoplayer.saxvideoplayers.utilities;

/**
 * Key names for the shared preferences file, plus mutable static fields shared across the process
 * that start empty on every launch (flag at "0": no ad).
 */
public class Constant {
    /**
     * Every reader of the file shares these keys, so a key written as an int must be read back
     * with an int getter. The platform throws ClassCastException on a type mismatch.
     */
    public static final String COUNTER = "counter";
    public static final String HOUR = "hour";
    public static final String MINUTE = "minute";
    public static final String SECOND = "second";
    public static final String DURATION = "duration";
    public static final String LAST_BUCKET = "last_bucket";
    public static final String TOTAL_HOUR = "total_hour";
    public static final String TOTAL_MINUTE = "total_minute";
    public static final String TOTAL_SECOND = "total_second";
    public static final String LAST_PLYED_VIDEO = "last_played_video";
    /**
     * Package-private, so only classes in this package can name the file. Renaming it makes every
     * getter return its default, because the saved values stay under the old name.
     */
    static final String SHARED_PREFRENCE = "jksolmxplayer_prefrences";
    public static String main_image_url = "";
    public static String main_url = "";
    public static String main_video_url = "";
    public static String Play_Store_New_Url = "";
    public static String flag = "0";
    public static String status_code = "";
    public static String App_Remove_flag = "";
    public static String Open_Ad = "";
    public static String Ipl_web_page_load = "";
    public static String qureka_link = "";
    public static String qureka_Visible = "";
    public static String ipl_schedule_url = "";
    public static String IronSource_ID = "";
    public static String Admob_Banner = "";
    public static String Facebook_Banner = "";
    public static String Admob_Native = "";
    public static String Facebook_Native_Ad = "";
    public static String not_showAnyAd_above_show_blow_admob_fb_banner = "";
    public static String Admob_Reward_Ad = "";
    public static String Facebook_Reward_Ad = "";
    public static String Facebook_Int = "";
    public static String ADMob_Int = "";
    public static String Reward_Ad_Flag = "";
    public static String Facebook_Native_Banner = "";
    public static String Native_Ad_Flag = "";

    /**
     * A plain static that is neither volatile nor synchronized, so a write on one thread has no
     * visibility guarantee for readers on another.
     */
    public static boolean anydownload =false;

}
