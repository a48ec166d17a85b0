/*
 * Builds a claim dialog from the FissionReward carried in the launching intent. When the reward is
 * present, its unclaimed balance is shown as money with a claim button, and a close button is
 * added either way.
 */
package com.android.common.page;

import com.im.pro.share.data.FissionReward;
import com.zenrador.ga.dialog.DialogActivity;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.zenrador.game.ActivityHelper;
import com.zenrador.game.GameManager;
import com.zenrador.game.R;

/** Offers the activation reward to claim. */
public class ShareActivateRewardDialog extends DialogActivity {

    @Override
    protected void fill() {
        FissionReward reward = (FissionReward) getIntent().getSerializableExtra(ShareDialogBuilder.REWARD);
        if (reward != null) {
            addText(ActivityHelper.formatMoney(reward.getUnrewardBalance()));
            addButton(R.string.fis_claim, () -> {
                // Passes the reward to the game manager with true, then finishes, so the dialog
                // closes only after the claim call returns.
                GameManager.getInstance().claimReward(reward, true);
                finish();
            });
        }
        addButton(R.string.fis_close, this::finish);
    }
}
