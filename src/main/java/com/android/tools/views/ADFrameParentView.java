/*
 * Hosts ad containers, keyed by a tag, inside one FrameLayout and slides that frame up or down
 * with an animated constraint change. onAttachedToWindow builds the layout: a transparent 1-pixel
 * guide view constrained to all four parent edges, the ad frame pinned below the guide, and the
 * AutoTransition used for moves. The public addAdView, removeAdView and onLayoutAd only post their
 * private counterparts to the view's message queue, so the adViews map and the frame are changed
 * on the UI thread. The private methods dereference adFrame and guideLine, which are assigned only
 * in onAttachedToWindow, so they need the view to have been attached first.
 */
package com.android.tools.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.android.etools.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdContainer;
import unnamed.DebugLog;
import unnamed.StringDecoder;
import unnamed.AdResultCallback;

public class ADFrameParentView extends ConstraintLayout {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Duration in milliseconds of each animated move started by moveAdView.
     */
    public static final long ANIMATION_DURATION = 400;
    /**
     * Holds at most one container per tag; showAdView swaps out an existing entry and hideAdView
     * drops it.
     */
    public Map<String, AdContainer> adViews = new HashMap<>();
    public FrameLayout adFrame;
    /**
     * Its vertical bias decides how far down the ad frame sits, since the frame hangs from the
     * guide's bottom edge.
     */
    public View guideLine;
    public TransitionSet transitionSet;

    public ADFrameParentView(Context context) {
        super(context);
    }

    /**
     * A null container leaves the map and frame untouched and reports false with null; otherwise
     * the callback gets true and the new container once it has been added.
     */
    private void showAdView(AdContainer container, String adTag, AdResultCallback<AdContainer> callback) {
        if (container != null) {
            AdContainer old = adViews.get(adTag);
            // An older container under the same tag has its wrapper emptied and detached first, so
            // the frame never holds two wrappers for one tag.
            if (old != null) {
                if (old.getWapView() != null) {
                    adViews.remove(adTag);
                    old.getWapView().removeAllViews();
                    adFrame.removeView(old.getWapView());
                }
            }
            adViews.put(adTag, container);
            // The wrapper fills the frame's width and takes its own height.
            adFrame.addView(container.getWapView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, StringDecoder.decode("") + adTag + "  " + ViewBounds.describe(container.getAdView()));
            }
        }
        if (callback != null) callback.onResult(container != null, container);
    }

    /**
     * The callback reports true whether or not a container was found; its container argument is
     * null when the tag was unknown.
     */
    private void hideAdView(String adTag, AdResultCallback<AdContainer> callback) {
        AdContainer adContainer = adViews.get(adTag);
        if (adContainer != null && adContainer.getWapView() != null) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, StringDecoder.decode("") + adTag + "  " + ViewBounds.describe(adContainer.getAdView()));
            }
            adViews.remove(adTag);
            adFrame.removeView(adContainer.getWapView());
            // The callback runs before the wrapper's children are cleared, so the listener still
            // sees the ad inside its wrapper.
            if (callback != null) callback.onResult(true, adContainer);
            if (adContainer != null && adContainer.getWapView() != null) {
                adContainer.getWapView().removeAllViews();
            }
        } else if (callback != null) {
            callback.onResult(true, null);
        }

    }

    private void moveAdView(String adTag, Point position) {
        AdContainer container = adViews.get(adTag);
        if (container != null && container.getWapView() != null) {
            // The requested point is in screen pixels; subtracting this view's on-screen origin
            // turns it into local offsets, so a point at y 900 with the view starting at screen y
            // 100 gives top 800.
            int[] location = new int[2];
            getLocationOnScreen(location);
            final int left = position.x - location[0];
            final int top = position.y - location[1];
            try {
                // Moves the guide line (and the ad frame below it) to the requested height
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(ADFrameParentView.this);
                // With the guide constrained to both the top and the bottom of the parent, the
                // bias is the share of free height above it: top 800 in a 1600-pixel-high view
                // gives 0.5, placing the guide about halfway down. A height of 0 makes the float
                // division give infinity or NaN rather than throw.
                constraintSet.setVerticalBias(guideLine.getId(), top * 1.0f / ADFrameParentView.this.getHeight());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The delayed transition must begin before applyTo so it records the old
                    // positions and animates to the new ones; below KitKat the constraints apply
                    // at once.
                    TransitionManager.beginDelayedTransition(ADFrameParentView.this, transitionSet);
                }
                constraintSet.applyTo(ADFrameParentView.this);
            } catch (Exception e) {
                e.printStackTrace();
                // If the constraint change throws, the frame is laid out directly at the local
                // offsets with the wrapper's current size, without animation.
                adFrame.layout(left, top, left + container.getWapView().getWidth(), top + container.getWapView().getHeight());
            }
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, StringDecoder.decode("") + adTag + "  " + ViewBounds.describe(container.getAdView()));
            }
        }
    }

    /**
     * Each public entry point defers its work with post, so nothing happens here; outcomes arrive
     * through the callback.
     */
    public void removeAdView(String adTag, AdResultCallback<AdContainer> callback) {
        post(() -> hideAdView(adTag, callback));
    }

    public void onLayoutAd(String adTag, Point position) {
        post(() -> moveAdView(adTag, position));
    }

    public void addAdView(String adTag, AdContainer container, AdResultCallback<AdContainer> callback) {
        post(() -> showAdView(container, adTag, callback));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        guideLine = new View(getContext());
        guideLine.setId(R.id.ji_game_native_guide_line);
        guideLine.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        layoutParams.startToStart = LayoutParams.PARENT_ID;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        // Height is forced to 1 pixel so the guide is a thin line whose position comes from its
        // bias alone.
        layoutParams.height = 1;
        addView(guideLine, layoutParams);
        adFrame = new FrameLayout(getContext());
        adFrame.setId(R.id.ji_game_native_root);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The frame's top follows the guide's bottom, so moving the guide moves the frame.
        layoutParams1.topToBottom = guideLine.getId();
        layoutParams1.startToStart = LayoutParams.PARENT_ID;
        layoutParams1.endToEnd = LayoutParams.PARENT_ID;
        // Width 0 means match-constraint, making the frame span from the parent's start to its
        // end.
        layoutParams1.width = 0;
        layoutParams1.height = LayoutParams.WRAP_CONTENT;
        addView(adFrame, layoutParams1);
        transitionSet = new AutoTransition();
        transitionSet.setDuration(ANIMATION_DURATION);
        ColorDrawable backGroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        // setBackground exists only from Jelly Bean on; older releases use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(backGroundDrawable);
        } else {
            setBackgroundDrawable(backGroundDrawable);
        }
    }

    public int getFrameWidth() {
        return getWidth();
    }

    public int getFrameHeight() {
        return getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
