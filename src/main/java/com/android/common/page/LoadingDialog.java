package com.android.common.page;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/** A spinner that can't be cancelled by the user and closes itself after its duration. */
public class LoadingDialog extends Dialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;

    public LoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void show() {
        super.show();
        if (duration > 0) handler.postDelayed(this::dismiss, duration);
    }
}
