package com.zenrador.api;

import unnamed.AppPreferences;
import unnamed.ContextHolder;

/** The game's settings of the share feature: its currency and its games. */
public class FissionSDKAPI {

    private static final FissionSDKAPI INSTANCE = new FissionSDKAPI();

    private String currencyType;
    private float currencyReward;
    private int[] gameIds = new int[0];

    public static FissionSDKAPI getInstance() {
        return INSTANCE;
    }

    /** The app's currency; its exchange ratio is kept in the app preferences. */
    public void setAppCurrency(String type, float reward, int exchangeRatio) {
        this.currencyType = type;
        this.currencyReward = reward;
        if (ContextHolder.getContext() != null) {
            new AppPreferences(ContextHolder.getContext()).setRatio(exchangeRatio);
        }
    }

    public void setFissionGameWithIDs(int[] ids) {
        this.gameIds = ids == null ? new int[0] : ids.clone();
    }
}
