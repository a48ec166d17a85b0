/* Stand-in for the Unity engine's player: only the game's current activity, which Unity sets. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;
}
