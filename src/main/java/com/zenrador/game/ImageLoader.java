/*
 * Static helper that starts a Glide request with disk caching for all variants and no animation,
 * after checking that the inputs are present.
 */
package com.zenrador.game;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载工具类 - 基于Glide封装的图片加载服务
 */
public class ImageLoader {

    /**
     * 加载图片到ImageView
     *
     * @param context   上下文，用于Glide图片加载
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // A null context or view, or a null or empty URL, returns without starting a request.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Errors raised while starting the request, such as Glide rejecting the context, are
            // printed and swallowed.
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
