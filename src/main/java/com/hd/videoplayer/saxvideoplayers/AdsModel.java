/*
 * Mutable holder of three strings with paired getters and setters. Nothing is validated, so a
 * value that is never set stays null.
 */
package com.hd.videoplayer.saxvideoplayers;

/**
 * One app of the ads list: AdsActivity fills it from JSON, ApiInterface.getAsdata reads it with Gson.
 */
public class AdsModel {
    private String appName, appIcon, appLink;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * InsideAdsAdapter parses this value into the URI of the view intent it starts on a tap.
     */
    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
