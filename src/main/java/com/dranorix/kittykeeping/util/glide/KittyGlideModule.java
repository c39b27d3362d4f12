package com.dranorix.kittykeeping.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Annotated so Glide's generator registers this module as the single app-wide module, applying
 * these defaults to every request.
 */
@GlideModule
public class KittyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        RequestOptions requestOptions = new RequestOptions();

        // 我们的应用我们全局配置为 ARGB_8888
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        // A hardware bitmap keeps no ARGB_8888 copy, so hardware bitmaps are turned off for the
        // format above to hold.
        requestOptions.disallowHardwareConfig();

        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }
}
