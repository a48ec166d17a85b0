package com.android.common.page;

import com.zenrador.ga.dialog.DialogActivity;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.zenrador.game.R;

/** Shows the withdraw threshold and the wallet balance, as formatted by its caller. */
public class ShareSuccessDialog extends DialogActivity {

    @Override
    protected void fill() {
        addText(getIntent().getStringExtra(ShareDialogBuilder.MIN_TEXT));
        addText(getIntent().getStringExtra(ShareDialogBuilder.WALLET_TEXT));
        addButton(R.string.fis_close, this::finish);
    }
}
