/*
 * A FrameLayout that serves as its own AdContainer wrapper and, after delayMillis, tells an
 * AdLayoutListener that its size changed, passing its tag and itself. Size changes that arrive
 * while a notification is pending fold into that single callback. layoutPending is cleared when
 * the runnable runs, or when the view detaches and its pending callbacks are dropped.
 */
package com.android.tools.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.AdContainer;
import unnamed.AdLayoutListener;
import unnamed.FullscreenAd;

public class SizeChangeWapView extends FrameLayout implements AdContainer {
    public ViewGroup adView;
    public String adTag;
    public boolean layoutPending;
    public int delayMillis;
    public Handler handler;
    public AdLayoutListener listener;
    public FullscreenAd frameBuilder;

    public SizeChangeWapView(Context context) {
        super(context);
        // Bound to the main looper so the listener is always called on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Collapses bursts of size changes into one delayed notification
        if (!layoutPending) {
            layoutPending = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before notifying so a resize caused by the listener schedules a
                    // fresh notification.
                    layoutPending = false;
                    if (listener != null) {
                        listener.onAdSizeChanged(adTag, SizeChangeWapView.this);
                    }
                }
            }, delayMillis);
        }
    }

    public String getAdTag() {
        return adTag;
    }

    @Override
    public ViewGroup getAdView() {
        return adView;
    }

    @Override
    public ViewGroup getWapView() {
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (handler != null) {
                // A null token removes every callback and message on this handler; resetting the
                // flag afterwards keeps later size changes from being ignored forever.
                handler.removeCallbacksAndMessages(null);
            }
            layoutPending = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FullscreenAd getFrameBuilder() {
        return frameBuilder;
    }
}
