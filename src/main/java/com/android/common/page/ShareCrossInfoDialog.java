/*
 * Shows the CrossData from the launching intent as a label and an icon, then a close button that
 * is added even when no data came.
 */
package com.android.common.page;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.im.pro.share.data.CrossData;
import com.zenrador.ga.dialog.DialogActivity;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.zenrador.game.ImageLoader;
import com.zenrador.game.R;

/** Shows a cross-promoted game. */
public class ShareCrossInfoDialog extends DialogActivity {

    @Override
    protected void fill() {
        CrossData data = (CrossData) getIntent().getSerializableExtra(ShareDialogBuilder.CROSS);
        if (data != null) {
            // A null name falls back to the id, so the label still identifies the game.
            addText(data.getName() != null ? data.getName() : data.getId());
            ImageView icon = new ImageView(this);
            // LayoutParams take pixels, so the icon is a fixed 160 by 160 pixel square on every
            // screen density. It is added before loading so the loader has a view in place to
            // fill.
            content.addView(icon, new LinearLayout.LayoutParams(160, 160));
            ImageLoader.loadImage(this, icon, data.getIcon());
        }
        addButton(R.string.fis_close, this::finish);
    }
}
