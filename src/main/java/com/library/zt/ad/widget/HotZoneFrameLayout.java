package com.library.zt.ad.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The splash ad's container. With the hot zone on, only touches that start on the hot zone view
 * (the floating "tap to open" text) or on the skip view reach the ad; a touch anywhere else on the
 * ad is taken by this layout and goes nowhere. With it off, every touch goes to the ad as usual.
 */
public class HotZoneFrameLayout extends FrameLayout {
    private boolean intercept;
    private View hotZone;
    private View skipView;
    private boolean swallowing;
    private final Rect rect = new Rect();
    private final int[] location = new int[2];

    public HotZoneFrameLayout(Context context) {
        this(context, null);
    }

    public HotZoneFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotZoneFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept, View hotZone, View skipView) {
        this.intercept = intercept;
        this.hotZone = hotZone;
        this.skipView = skipView;
    }

    private boolean isOn(View view, MotionEvent ev) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        // The view's visible rectangle and the touch, both in the window's coordinates.
        view.getGlobalVisibleRect(rect);
        getRootView().getLocationOnScreen(location);
        int x = (int) ev.getRawX() - location[0];
        int y = (int) ev.getRawY() - location[1];
        return rect.contains(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swallowing = intercept && !isOn(hotZone, ev) && !isOn(skipView, ev);
        }
        return swallowing || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swallowing) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) swallowing = false;
            return true;
        }
        return super.onTouchEvent(event);
    }
}
