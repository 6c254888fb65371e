/*
 * Glide module that puts the image disk cache in a directory named "cyvomex" inside the app's
 * external cache, capped at 100 * 1024 * 1024 bytes (100 MB); it registers no extra components.
 */
package com.cyvomex.phone_runze.common.factory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class CyvoMexGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置缓存文件名yoonen以及大小100M
        builder.setDiskCache(
                new ExternalCacheDiskCacheFactory(context, "cyvomex", 100 * 1024 * 1024));

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}
