// Stand-in for the Google Mobile Ads initialisation result: no ad networks, so nothing to report.
package com.google.android.gms.ads.initialization;

/**
 * This is a class with no members, whereas the SDK's is an interface with getAdapterStatusMap.
 */
public class InitializationStatus {
}
