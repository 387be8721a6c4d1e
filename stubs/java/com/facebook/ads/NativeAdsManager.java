// Stand-in for the Facebook Audience Network native ads manager: the app only declares a field of
// this type and never creates one.
package com.facebook.ads;

public class NativeAdsManager {
}
