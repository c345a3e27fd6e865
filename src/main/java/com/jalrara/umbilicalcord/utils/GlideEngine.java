/*
 * Adapts PictureSelector's ImageEngine to Glide, so the picker's grid, album covers and preview
 * pages all load through one lazily created instance. The simple methods load straight into the
 * ImageView. The preview method wraps the view in a custom target: it shows the picker's loading
 * indicator when loading starts and hides it on success or failure. The engine holds no
 * per-request state, so the single instance serves every picker.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的图片加载引擎，用Glide加载相册列表、文件夹封面和预览大图。
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load is
        // cancelled when the owning Activity or Fragment is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：前后通知加载框显示和隐藏，长图由PictureSelector自己处理，这里按普通图加载。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(new ImageViewTarget<Drawable>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super runs first so the target still applies the placeholder before the
                // indicator appears.
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Hiding the indicator on failure too keeps it from staying on screen when the URL
                // cannot be loaded.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Drawable resource) {
                // setResource is ImageViewTarget's hook for a finished load. view is the ImageView
                // passed to the constructor, so the image is set by hand after the indicator is
                // hidden.
                if (callback != null) callback.onHideLoading();
                view.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) has Glide decode the image at about 180×180 px instead of full size,
        // and centerCrop fills the square cover. Grid thumbnails below use 200×200 the same way.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
