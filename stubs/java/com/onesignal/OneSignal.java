// Stand-in for the OneSignal push SDK: registers with no service, so no notification ever arrives.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /**
     * Only two of the SDK's seven log levels exist here.
     */
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
