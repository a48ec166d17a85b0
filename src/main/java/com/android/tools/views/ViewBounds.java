/*
 * Formats a view's width, height, on-screen rectangle and locally visible rectangle into one
 * string for debug logs.
 */
package com.android.tools.views;

import android.graphics.Rect;
import android.view.View;

import unnamed.AdLayoutListener;
import unnamed.StringDecoder;

public class ViewBounds implements AdLayoutListener {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // Builds a debug description of the view's size, screen position and visible rect
    public static String describe(View view) {
        // A null view, or any exception while measuring, yields a fixed decoded string instead of
        // throwing.
        if (view == null) {
            return StringDecoder.decode("");
        }
        try {
            int[] locations = new int[2];
            Rect rect = new Rect(-5, -5, -5, -5);
            view.getLocationOnScreen(locations);
            view.getLocalVisibleRect(rect);
            int width = view.getWidth();
            int height = view.getHeight();
            // The screen rectangle is derived from the location and the size: a 300 by 200 view at
            // screen (40, 1000) is reported as left 40, top 1000, right 340, bottom 1200.
            return StringDecoder.decode("") + StringDecoder.decode("") +
                    width + StringDecoder.decode("") +
                    height + StringDecoder.decode("") +
                    StringDecoder.decode("") + locations[0] +
                    StringDecoder.decode("") + locations[1] +
                    StringDecoder.decode("") + (locations[0] + width) +
                    StringDecoder.decode("") + (locations[1] + height) +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    rect.toString() + StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("");
    }
}
