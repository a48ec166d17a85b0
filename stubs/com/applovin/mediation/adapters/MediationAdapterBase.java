/*
 * Stand-in for AppLovin MAX's adapter base class: logging, the application context and the reward
 * that MAX hands to rewarded adapters.
 */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {

    private final AppLovinSdk sdk;
    private MaxReward reward;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    protected void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    protected Context getApplicationContext() {
        return sdk.getApplicationContext();
    }

    /**
     * The parameters are ignored and the reward is always an empty label with amount 0, whereas
     * MAX takes it from the server settings.
     */
    protected void configureReward(MaxAdapterResponseParameters parameters) {
        reward = new MaxReward("", 0);
    }

    protected MaxReward getReward() {
        return reward;
    }

    protected boolean shouldAlwaysRewardUser() {
        return false;
    }
}
