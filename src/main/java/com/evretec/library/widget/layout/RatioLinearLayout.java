/*
 * Extends LinearLayout to keep a width:height ratio given by the layoutRatio attribute. The
 * constructor stores the XML layout_width and layout_height as raw values. Each measure pass
 * resolves match_parent sides to the spec size and, if the ratio is positive, rewrites one spec as
 * an exact size before LinearLayout measures its children with it.
 */
package com.evretec.library.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.youqi.miaomiao.R;

public class RatioLinearLayout extends LinearLayout {
    private float ratio = 0f;
    /**
     * These are the raw getLayoutDimension values: pixels, or -1 for match_parent and -2 for
     * wrap_content, with 0 meaning not given.
     */
    private float layoutWidth, layoutHeight;

    public RatioLinearLayout(Context context) {
        this(context, null);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout);
            layoutWidth = typedArray.getLayoutDimension(R.styleable.RatioLinearLayout_android_layout_width, 0);
            layoutHeight = typedArray.getLayoutDimension(R.styleable.RatioLinearLayout_android_layout_height, 0);
            String ratioStr = typedArray.getString(R.styleable.RatioLinearLayout_layoutRatio);
            if (!TextUtils.isEmpty(ratioStr)) {
                // For "4:3" the ratio is 4/3 ≈ 1.33. Extra parts after the second are ignored, and
                // a single part keeps ratio 0, which skips all adjustment.
                String[] ratioStrArr = ratioStr.split(":");
                if (ratioStrArr.length >= 2) {
                    ratio = Float.valueOf(ratioStrArr[0]) / Float.valueOf(ratioStrArr[1]);
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        float width = layoutWidth;
        if (layoutWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A match_parent side takes the size measured in this pass; the stored XML value is
            // kept for later passes.
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float height = layoutHeight;
        if (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // This checks the stored fields, not the resolved locals. A match_parent side never equals
        // wrap_content, so the outcome is the same.
        if (layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT && layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (ratio > 0) {
            // The height wins as the source when it is positive and the width is open, e.g. height
            // 240 at 4:3 gives an exact width of 320.
            if ((width == 0 || widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) && height > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio), MeasureSpec.EXACTLY);
            } else if (height == 0 || heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
