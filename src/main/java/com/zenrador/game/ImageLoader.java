package com.zenrador.game;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.AvP2V8T5;
import com.bumptech.glide.We4W;
import com.bumptech.glide.load.engine.l60;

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
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ((AvP2V8T5) ((AvP2V8T5) We4W.XaFFK(context).j7Y7n9Jo(url).j7Y7n9Jo(l60.j7Y7n9Jo)).f5wfT97V())
                    .j7Y7n9Jo(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
