/* Stand-in for Unity Ads' full-screen ad unit activity. */
package com.unity3d.splash.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
