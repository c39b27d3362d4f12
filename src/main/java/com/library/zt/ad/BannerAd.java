/*
 * Banner placement on top of LoadAd that shows only custom image ads. The overridden GDT, CSJ, KS,
 * MS and JT load methods try nothing and pass failure code 7 to handleLoadFail. renderCustomAd
 * wraps the given bitmap in a FrameLayout, optionally adds a close button, replaces whatever the
 * container held and then reports show and exposure.
 */
package com.library.zt.ad;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.zt.ad.data.AdData;
import com.library.zt.ad.listener.BannerAdListener;

/**
 * 描述： 横幅广告
 * <p/>
 * 展示人工配置与保底的图片广告：图片铺满容器，点击打开广告，可关闭时右上角有关闭按钮。
 * 第三方平台的横幅广告没有接入，这类广告直接按加载失败处理，轮到下一条。
 */
public class BannerAd extends LoadAd {

    public BannerAd(PlacementParams placementParams) {
        super(placementParams);
    }

    /**
     * Returns this so the listener can be set in the same chain as the constructor.
     */
    public BannerAd setAdListener(BannerAdListener adListener) {
        setEventListener(adListener);
        return this;
    }

    @Override
    public void loadGdtAd(@NonNull AdData ad, int adTime, int times) {
        // adTime and times are not used; the failure is reported straight away under this
        // platform's type.
        handleLoadFail(AdType.AD_TYPE_GDT, ad, 7, "横幅广告不支持该平台");
    }

    @Override
    public void loadCsjAd(@NonNull AdData ad, int adTime, int times) {
        handleLoadFail(AdType.AD_TYPE_CSJ, ad, 7, "横幅广告不支持该平台");
    }

    @Override
    public void loadKsAd(@NonNull AdData ad, int adTime, int times) {
        handleLoadFail(AdType.AD_TYPE_KS, ad, 7, "横幅广告不支持该平台");
    }

    @Override
    public void loadMsAd(@NonNull AdData ad, int adTime, int times) {
        handleLoadFail(AdType.AD_TYPE_MS, ad, 7, "横幅广告不支持该平台");
    }

    @Override
    public void loadJtAd(@NonNull AdData ad, int adTime, int times) {
        handleLoadFail(AdType.AD_TYPE_JT, ad, 7, "横幅广告不支持该平台");
    }

    @Override
    public void renderCustomAd(@NonNull AdType adType, @NonNull AdData ad, @NonNull Bitmap bitmap,
                               ViewGroup container) {
        FrameLayout banner = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        // CENTER_CROP fills the whole container and crops what overflows instead of leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(bitmap);
        // A click opens the ad with the same source type and ad data it was rendered with.
        image.setOnClickListener(v -> openAd(adType, ad, v.getContext()));
        banner.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The close button appears unless closing was turned off; PlacementParams allows it by
        // default.
        if (placementParams.isCloseEnable()) {
            TextView close = new TextView(container.getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            close.setPadding(16, 4, 16, 4);
            close.setOnClickListener(v -> {
                // Removes only the banner built here, then reports the close for this ad source.
                container.removeView(banner);
                notifyClose(adType);
            });
            banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Clearing first makes a new render replace the previous banner instead of stacking on top
        // of it.
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Show and exposure are reported only after the banner is in the container, show first.
        notifyShow(adType);
        notifyExposure(adType, ad);
    }
}
