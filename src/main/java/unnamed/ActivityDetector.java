/*
 * Sorts the app's own declared activities into two class-name sets from their manifest metadata
 * and picks one launch activity name, all once in the constructor. The lookups then match a
 * running Activity's component class name against that state. An activity is excluded when it is
 * in the candidate set or its intent sets a boolean skip extra, and an excluded activity is never
 * reported as a launcher or background activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melbelio.im.analytic.AnalyticsStringDecoder;

import java.util.HashSet;
import java.util.Set;

public class ActivityDetector implements ActivityPolicy {
	
	
	/**
	 * Class names of activities whose candidate metadata flag is absent or false; read only by
	 * isBackgroundActivity.
	 */
	Set<String> backgroundActivities;
	/**
	 * Class names whose candidate metadata flag is true; every one of these counts as excluded.
	 */
	Set<String> launcherCandidates;
    /**
     * Stays null if neither the metadata scan nor the package launch intent gives a name.
     */
    String launchActivityName;

    public ActivityDetector(Context context) {
        this.backgroundActivities = new HashSet<String>();
        this.launcherCandidates = new HashSet<String>();
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed here; without it every metaData is null and every activity
            // would land in the background set.
            ActivityInfo[] activities = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
            for (ActivityInfo activityInfo : activities) {
                if (activityInfo != null) {
                    if (activityInfo.metaData != null && activityInfo.metaData.containsKey(AnalyticsStringDecoder.decode(""))) {
                        DebugLog.log(AnalyticsTracker.sdkVersion, AnalyticsStringDecoder.decode("") + activityInfo.name + AnalyticsStringDecoder.decode("") + AnalyticsStringDecoder.decode("") + AnalyticsStringDecoder.decode(""));
                    }
                    // Missing metaData or a missing key both read as false, which sends the
                    // activity to the background set.
                    if (activityInfo.metaData != null && activityInfo.metaData.getBoolean(AnalyticsStringDecoder.decode(""))) {
                        this.addLauncherCandidate(activityInfo.name);
                    } else {
                        this.addBackgroundActivity(activityInfo.name);
                    }
                    // Only the first activity in array order with this flag true becomes the
                    // launch activity; later ones are ignored.
                    if (this.launchActivityName == null && activityInfo.metaData != null && activityInfo.metaData.getBoolean(AnalyticsStringDecoder.decode(""))) {
                        this.launchActivityName = activityInfo.name;
                    }
                }
            }
            // Falls back to the component class of the package's launch intent when the metadata
            // picked nothing.
            if (TextUtils.isEmpty(this.launchActivityName)) {
                Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                if (intent != null && intent.getComponent() != null) {
                    this.launchActivityName = intent.getComponent().getClassName();
                }
                if (!TextUtils.isEmpty(this.launchActivityName)) {
                    DebugLog.log(AnalyticsTracker.sdkVersion, AnalyticsStringDecoder.decode("") + this.launchActivityName + AnalyticsStringDecoder.decode(""));
                }
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // If the package lookup fails, the sets stay empty and no name is set, so
            // isLauncherActivity and isBackgroundActivity then always return false.
            nameNotFoundException.printStackTrace();
        }
    }

    public boolean isExcludedActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (this.launcherCandidates.contains(activity.getComponentName().getClassName())) {
            return true;
        }
        // An activity outside the candidate set is still excluded when its launching intent sets
        // the skip extra true.
        return this.hasSkipExtra(activity.getIntent());
    }

    public void addBackgroundActivity(String activityName) {
        this.backgroundActivities.add(activityName);
    }

    /**
     * True only for a non-excluded activity whose class name exactly equals launchActivityName.
     */
    @Override
    public boolean isLauncherActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (this.isExcludedActivity(activity)) {
            return false;
        }
        if (TextUtils.isEmpty(this.launchActivityName)) {
            return false;
        }
        return this.launchActivityName.equals(activity.getComponentName().getClassName());
    }

    /**
     * A null intent, or one without the extra, counts as not skipped.
     */
    public boolean hasSkipExtra(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra(AnalyticsStringDecoder.decode(""), false);
        }
        return false;
    }

    public void addLauncherCandidate(String activityName) {
        this.launcherCandidates.add(activityName);
    }

    /**
     * Example: an activity declared without the flag is in backgroundActivities, so this returns
     * true unless its intent sets the skip extra.
     */
    @Override
    public boolean isBackgroundActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (this.isExcludedActivity(activity)) {
            return false;
        }
        return this.backgroundActivities.contains(activity.getComponentName().getClassName());
    }
}
