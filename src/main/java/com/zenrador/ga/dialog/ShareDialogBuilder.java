/*
 * Collects extras in a scratch Intent through chained setters. show then copies them into an
 * explicit intent for the given dialog class and starts it from the held activity. The key
 * constants are shared with the dialogs, which read the same names back. A builder can be shown
 * more than once, and extras set earlier stay in place.
 */
package com.zenrador.ga.dialog;

import android.app.Activity;
import android.content.Intent;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

/** Opens a share dialog with what it shows. */
public class ShareDialogBuilder {

    public static final String CROSS = "cross";
    public static final String REWARD = "reward";
    public static final String DATA = "data";
    public static final String STATE = "state";
    public static final String OLD_BALANCE = "oldBalance";
    public static final String NEW_BALANCE = "newBalance";
    public static final String MIN_TEXT = "minText";
    public static final String WALLET_TEXT = "walletText";

    private final Activity activity;
    /**
     * Serves only as a bundle of extras and is never started itself.
     */
    private final Intent extras = new Intent();

    public ShareDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public ShareDialogBuilder setCrossData(CrossData data) {
        extras.putExtra(CROSS, data);
        return this;
    }

    public ShareDialogBuilder setReward(FissionReward reward) {
        extras.putExtra(REWARD, reward);
        return this;
    }

    /**
     * The state is what the fission info dialog's share button later passes on as the level.
     */
    public ShareDialogBuilder setFissionData(FissionLocalData data, int state, double oldBalance, double newBalance) {
        extras.putExtra(DATA, data).putExtra(STATE, state).putExtra(OLD_BALANCE, oldBalance).putExtra(NEW_BALANCE, newBalance);
        return this;
    }

    /**
     * Both strings are shown exactly as given, so callers format them before passing them in.
     */
    public ShareDialogBuilder setBalanceTexts(String minimum, String wallet) {
        extras.putExtra(MIN_TEXT, minimum).putExtra(WALLET_TEXT, wallet);
        return this;
    }

    public void show(Class<? extends DialogActivity> dialog) {
        // Started from the held activity, so the class-based intent needs no extra flags.
        activity.startActivity(new Intent(activity, dialog).putExtras(extras));
    }
}
