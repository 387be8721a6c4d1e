// Stand-in for the Google Mobile Ads banner sizes.
package com.google.android.gms.ads;

/**
 * This has one constant, whereas the SDK's AdSize is a class with many sizes.
 */
public enum AdSize {
    SMART_BANNER
}
