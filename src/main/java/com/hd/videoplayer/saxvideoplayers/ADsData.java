/*
 * Plain bean for the five text values of one listed app. Every field starts null, and each getter
 * returns exactly what its setter last stored, with no parsing or checks.
 */
package com.hd.videoplayer.saxvideoplayers;

/**
 * One promoted app of the apps list shown by AllADSFirstActivity.
 */
public class ADsData {
    /**
     * All five values are strings, app_star included, so any caller that needs a number has to
     * parse it.
     */
    private String app_name, app_icon, app_star, app_link, flag;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_star() {
        return app_star;
    }

    public void setApp_star(String app_star) {
        this.app_star = app_star;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
