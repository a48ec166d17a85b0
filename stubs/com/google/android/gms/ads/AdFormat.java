/* Stand-in for Google Mobile Ads' ad formats. */
package com.google.android.gms.ads;

public enum AdFormat { INTERSTITIAL, REWARDED }
