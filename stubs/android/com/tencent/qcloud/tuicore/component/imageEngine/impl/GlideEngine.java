// Stand-in for TUIKit's GlideEngine: avatar and image loading through Glide, with a default picture and corners.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuicore.R;

public class GlideEngine {
    public static void loadUserIcon(ImageView imageView, Object url) {
        loadUserIcon(imageView, url, 0);
    }

    public static void loadUserIcon(ImageView imageView, Object url, int radius) {
        loadUserIcon(imageView, url, R.drawable.core_default_user_icon, radius);
    }

    public static void loadUserIcon(ImageView imageView, Object url, int defaultResId, int radius) {
        RequestBuilder<?> request = Glide.with(imageView.getContext().getApplicationContext()).load(url)
                .placeholder(defaultResId).error(defaultResId);
        if (radius > 0) request = request.transform(new RoundedCorners(radius));
        request.into(imageView);
    }

    public static void loadUserIcon(Context context, ImageView imageView, Object url) {
        Glide.with(context.getApplicationContext()).load(url).placeholder(R.drawable.core_default_user_icon)
                .error(R.drawable.core_default_user_icon).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
    }

    public static void clear(ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
    }
}
