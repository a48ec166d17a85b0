/*
 * Reads balance data and a state from the launching intent, puts three rounded and formatted
 * amounts into the balance string, and adds share and close buttons.
 */
package com.android.common.page;

import android.content.Intent;

import com.im.pro.share.data.FissionLocalData;
import com.zenrador.ga.dialog.DialogActivity;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.zenrador.game.ActivityHelper;
import com.zenrador.game.GameManager;
import com.zenrador.game.R;

import unnamed.ShareFormatter;

/** Shows the balance going from old to new, with the withdraw threshold, and offers to share. */
public class ShareFissionInfoDialog extends DialogActivity {

    @Override
    protected void fill() {
        Intent intent = getIntent();
        FissionLocalData data = (FissionLocalData) intent.getSerializableExtra(ShareDialogBuilder.DATA);
        // Defaults to 0 when absent, and the share button later passes this value on as the level.
        int state = intent.getIntExtra(ShareDialogBuilder.STATE, 0);
        ShareFormatter formatter = ShareFormatter.getInstance();
        // The three format arguments are the old balance, the new balance and the withdraw
        // threshold, each rounded by ShareFormatter before formatting. Missing balances read as 0,
        // and a missing data object gives a threshold of 0.
        addText(getString(R.string.fis_balance,
                ActivityHelper.formatMoney(formatter.round(intent.getDoubleExtra(ShareDialogBuilder.OLD_BALANCE, 0))),
                ActivityHelper.formatMoney(formatter.round(intent.getDoubleExtra(ShareDialogBuilder.NEW_BALANCE, 0))),
                ActivityHelper.formatMoney(formatter.round(data == null ? 0 : data.getMinimumWithdrawBalance()))));
        // Share does not finish the dialog; it only sets the level to the state, so the dialog
        // stays open until close is pressed.
        addButton(R.string.fis_share, () -> GameManager.getInstance().setLevel(state));
        addButton(R.string.fis_close, this::finish);
    }
}
