/*
 * Mutable settings of one ad slot, filled through chained setters that each return this and read
 * back through getters. page and location name the slot, matching the ad_info key; container,
 * skipView and floatView are the views used to show the ad. viewWidth and viewHeight decide
 * isLandscape, and a non-null skipView makes isCustomSkip true. closeEnable and reportEnabled
 * start true and timeout starts at -1.
 */
package com.library.zt.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告位参数：页面与广告位标识（对应 ad_info 的 page 与 location），展示容器与控件，尺寸与超时
 */
public class PlacementParams {
    private String page;
    private String location;
    private boolean single;
    private ViewGroup container;
    private View skipView;
    private View floatView;
    private int viewWidth;
    private int viewHeight;
    private float acceptedWidth;
    private float acceptedHeight;
    private boolean showHotZone;
    private boolean closeEnable = true;
    private boolean reportEnabled = true;
    // 整体加载超时（毫秒），小于 0 时不限时
    private int timeout = -1;

    public PlacementParams setPage(String page) {
        this.page = page;
        return this;
    }

    public PlacementParams setLocation(String location) {
        this.location = location;
        return this;
    }

    public PlacementParams setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public PlacementParams setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public PlacementParams setSkipView(View skipView) {
        this.skipView = skipView;
        return this;
    }

    public PlacementParams setFloatView(View floatView) {
        this.floatView = floatView;
        return this;
    }

    /**
     * Width and height are set together; comparing them gives isLandscape.
     */
    public PlacementParams setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        return this;
    }

    public PlacementParams setViewAcceptedSize(float width, float height) {
        this.acceptedWidth = width;
        this.acceptedHeight = height;
        return this;
    }

    public PlacementParams setShowHotZone(boolean showHotZone) {
        this.showHotZone = showHotZone;
        return this;
    }

    public PlacementParams setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;
        return this;
    }

    public PlacementParams setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public String getPage() {
        return page;
    }

    public String getLocation() {
        return location;
    }

    public boolean isSingle() {
        return single;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View getSkipView() {
        return skipView;
    }

    public View getFloatView() {
        return floatView;
    }

    /** 由外部提供跳过控件时，倒计时与跳过由本地处理 */
    public boolean isCustomSkip() {
        return skipView != null;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public float getAcceptedWidth() {
        return acceptedWidth;
    }

    public float getAcceptedHeight() {
        return acceptedHeight;
    }

    /** 横屏：给定的尺寸宽大于高 */
    public boolean isLandscape() {
        // Equal sizes, including the unset 0 by 0, count as portrait.
        return viewWidth > viewHeight;
    }

    public boolean isShowHotZone() {
        return showHotZone;
    }

    public boolean isCloseEnable() {
        return closeEnable;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public int getTimeout() {
        return timeout;
    }
}
