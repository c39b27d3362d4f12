/*
 * Draws an image view whose content area can get a different radius on each corner and an optional
 * solid border, and which can size itself to a width-to-height ratio. The constructors read the
 * radii, border and ratio from XML attributes, and the setters take dp values and redraw.
 * onSizeChanged caches the padding and content size that every mask and border helper reads. At
 * draw time the whole view is rendered into an offscreen bitmap, the padding and the area outside
 * each corner arc are erased with a DST_OUT paint, the border is painted into the padding, and the
 * bitmap is copied to the real canvas. onMeasure turns the ratio into an exact width or height
 * spec before the image view's own measuring runs.
 */
package com.evretec.library.widget.roundimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import com.youqi.miaomiao.R;

/**
 * All geometry is in view pixels: the content rectangle runs from (paddingLeft, paddingTop) to
 * (paddingLeft + contentWidth, paddingTop + contentHeight), and the padding around it is the space
 * that gets erased and that holds the border.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Corner radii in pixels; a radius above 0 rounds that corner of the content and 0 leaves it
     * square. XML values arrive as whole pixels, while the setters convert from dp.
     */
    private float topLeftRadius = 0.0F;
    private float topRightRadius = 0.0F;
    private float bottomLeftRadius = 0.0F;
    private float bottomRightRadius = 0.0F;
    /**
     * Border thickness in pixels. The border is drawn just outside the content, inside the
     * padding, so only as much of it shows as the padding has room for.
     */
    private float borderWidth = 0.0F;
    private int borderColor = Color.WHITE;
    /**
     * Width divided by height, parsed from a "w:h" attribute; 0 means no ratio sizing.
     */
    private float layoutRatio = 0.0F;

    /**
     * Paint whose shapes are cut out of the offscreen bitmap rather than drawn onto it.
     */
    private Paint maskPaint;
    private Paint bitmapPaint;
    private Paint borderPaint;

    /**
     * Cached in onSizeChanged and 0 until the first size change.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private float contentWidth;
    private float contentHeight;
    /**
     * Raw layout_width and layout_height from XML: -1 for match_parent, -2 for wrap_content,
     * otherwise pixels. They stay 0 when the view is built without attributes.
     */
    private float layoutWidth;
    private float layoutHeight;

    /**
     * Without attributes no radii, border or ratio are read, so the corners stay square with no
     * border until a setter is called.
     */
    public RoundImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Scales by the display density; for example 4dp at density 3 gives 12px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 画底部遮罩
     *
     * @param canvas
     */
    private void maskBottomEdge(Canvas canvas) {
        // Clears the bottom padding between the x positions where the two bottom corner masks end,
        // so the edge and corner masks together erase the whole strip.
        canvas.drawRect(paddingLeft + bottomLeftRadius,
                paddingTop + contentHeight,
                paddingLeft + contentWidth - bottomRightRadius,
                paddingTop + contentHeight + paddingBottom, maskPaint);
    }

    /**
     * 画底部边框
     *
     * @param canvas
     */
    private void drawBottomBorder(Canvas canvas) {
        // A strip borderWidth tall directly below the content, over the same x range as the bottom
        // edge mask, so its ends meet the two bottom corner arcs.
        canvas.drawRect(paddingLeft + bottomLeftRadius,
                paddingTop + contentHeight,
                paddingLeft + contentWidth - bottomRightRadius,
                paddingTop + contentHeight + borderWidth, borderPaint);
    }

    /**
     * 画左侧遮罩
     *
     * @param canvas
     */
    private void maskLeftEdge(Canvas canvas) {
        // Clears the left padding between the heights where the two left corner masks end.
        canvas.drawRect(0,
                paddingTop + topLeftRadius,
                paddingLeft,
                paddingTop + contentHeight - bottomLeftRadius, maskPaint);
    }

    /**
     * 画左侧边框
     *
     * @param canvas
     */
    private void drawLeftBorder(Canvas canvas) {
        // Occupies the borderWidth pixels just left of the content, so it needs at least that much
        // left padding to be fully visible.
        canvas.drawRect(paddingLeft - borderWidth,
                paddingTop + topLeftRadius,
                paddingLeft,
                paddingTop + contentHeight - bottomLeftRadius, borderPaint);
    }

    /**
     * 画左下弧形边框
     *
     * @param canvas
     */
    private void drawBottomLeftBorderArc(Canvas canvas) {
        // The oval is the corner circle grown by half the stroke width on every side. The stroke
        // is centred on that oval, so it spans from the corner radius out to radius plus
        // borderWidth and lines up with the straight strips. With a zero radius the oval is
        // borderWidth across, and the stroke fills a quarter disc of radius borderWidth around the
        // content corner.
        RectF borderArcRectF = new RectF(paddingLeft - borderWidth / 2,
                paddingTop + contentHeight - bottomLeftRadius * 2 - borderWidth / 2,
                paddingLeft + bottomLeftRadius * 2 + borderWidth / 2,
                paddingTop + contentHeight + borderWidth / 2);
        // drawArc measures angles clockwise from the positive x axis because y points down, so
        // starting at 90 (straight down) and sweeping 90 to 180 (left) gives the lower-left
        // quarter.
        canvas.drawArc(borderArcRectF, 90, 90, false, borderPaint);
    }

    /**
     * 画左上弧形边框
     *
     * @param canvas
     */
    private void drawTopLeftBorderArc(Canvas canvas) {
        RectF borderArcRectF = new RectF(paddingLeft - borderWidth / 2,
                paddingTop - borderWidth / 2,
                paddingLeft + topLeftRadius * 2 + borderWidth / 2,
                paddingTop + topLeftRadius * 2 + borderWidth / 2);
        // Starts at -90 (straight up) and sweeps -90 anticlockwise to the left point: the
        // upper-left quarter.
        canvas.drawArc(borderArcRectF, -90, -90, false, borderPaint);
    }

    /**
     * 画左下区域遮罩
     *
     * @param canvas
     */
    private void maskBottomLeftCorner(Canvas canvas) {
        // Outlines the bottom-left padding corner plus the part of the content's corner square
        // that lies outside the arc. It goes out to x 0, down to the view bottom, right to the
        // arc's bottom end, up onto the content edge, and then back along the curve, so the erased
        // area stops exactly on the arc.
        Path path = new Path();
        path.moveTo(paddingLeft,
                paddingTop + contentHeight - bottomLeftRadius);

        path.lineTo(0, paddingTop + contentHeight - bottomLeftRadius);

        path.lineTo(0, paddingTop + contentHeight + paddingBottom);

        path.lineTo(paddingLeft + bottomLeftRadius,
                paddingTop + contentHeight + paddingBottom);

        path.lineTo(paddingLeft + bottomLeftRadius,
                paddingTop + contentHeight);

        // The arc starts at 90 degrees, which is the point the path has just reached, and sweeps
        // clockwise to its left end, which is where the path began, so close only seals the shape.
        path.arcTo(new RectF(paddingLeft,
                paddingTop + contentHeight - bottomLeftRadius * 2,
                paddingLeft + bottomLeftRadius * 2,
                paddingTop + contentHeight), 90, 90);

        path.close();
        canvas.drawPath(path, maskPaint);
    }

    /**
     * 画左上区域遮罩
     *
     * @param canvas
     */
    private void maskTopLeftCorner(Canvas canvas) {
        // Same outline for the top-left corner: out to x 0, up to the view's top-left corner,
        // across to above the arc's top end, and down to it.
        Path path = new Path();
        path.moveTo(paddingLeft, paddingTop + topLeftRadius);

        path.lineTo(0, paddingTop + topLeftRadius);

        path.lineTo(0, 0);

        path.lineTo(paddingLeft + topLeftRadius, 0);

        path.lineTo(paddingLeft + topLeftRadius, paddingTop);

        // Sweeping -90 from the top point runs anticlockwise back to the left point where the path
        // started.
        path.arcTo(new RectF(paddingLeft, paddingTop,
                paddingLeft + topLeftRadius * 2,
                paddingTop + topLeftRadius * 2), -90, -90);

        path.close();
        canvas.drawPath(path, maskPaint);
    }

    /**
     * 画右侧遮罩
     *
     * @param canvas
     */
    private void maskRightEdge(Canvas canvas) {
        // Clears the right padding between the heights where the two right corner masks end.
        canvas.drawRect(paddingLeft + contentWidth,
                paddingTop + topRightRadius,
                paddingLeft + contentWidth + paddingRight,
                paddingTop + contentHeight - bottomRightRadius, maskPaint);
    }

    /**
     * 画右侧边框
     *
     * @param canvas
     */
    private void drawRightBorder(Canvas canvas) {
        canvas.drawRect(paddingLeft + contentWidth,
                paddingTop + topRightRadius,
                paddingLeft + contentWidth + borderWidth,
                paddingTop + contentHeight - bottomRightRadius, borderPaint);
    }

    /**
     * 右下区域遮罩
     *
     * @param canvas
     */
    private void maskBottomRightCorner(Canvas canvas) {
        // Starts at the arc's bottom end, goes down to the view bottom, out to the right edge, up
        // to the arc's upper end height, and in to the content edge. The arc from 0 to 90 degrees
        // then returns to the start.
        Path path = new Path();
        path.moveTo(paddingLeft + contentWidth - bottomRightRadius,
                paddingTop + contentHeight);

        path.lineTo(paddingLeft + contentWidth - bottomRightRadius,
                paddingTop + contentHeight + paddingBottom);

        path.lineTo(paddingLeft + contentWidth + paddingRight,
                paddingTop + contentHeight + paddingBottom);

        path.lineTo(paddingLeft + contentWidth + paddingRight,
                paddingTop + contentHeight - bottomRightRadius);

        path.lineTo(paddingLeft + contentWidth,
                paddingTop + contentHeight - bottomRightRadius);

        path.arcTo(new RectF(paddingLeft + contentWidth - bottomRightRadius * 2,
                paddingTop + contentHeight - bottomRightRadius * 2,
                paddingLeft + contentWidth,
                paddingTop + contentHeight), 0, 90);

        path.close();
        canvas.drawPath(path, maskPaint);
    }

    /**
     * 画右下弧形边框
     *
     * @param canvas
     */
    private void drawBottomRightBorderArc(Canvas canvas) {
        // From 0 (right) to 90 (down): the lower-right quarter, grown by half the stroke like the
        // other corners.
        RectF borderArcRectF = new RectF(paddingLeft + contentWidth - bottomRightRadius * 2 - borderWidth / 2,
                paddingTop + contentHeight - bottomRightRadius * 2 - borderWidth / 2,
                paddingLeft + contentWidth + borderWidth / 2,
                paddingTop + contentHeight + borderWidth / 2);
        canvas.drawArc(borderArcRectF, 0, 90, false, borderPaint);
    }

    /**
     * 右上区域遮罩
     *
     * @param canvas
     */
    private void maskTopRightCorner(Canvas canvas) {
        // Starts at the arc's right end, goes out to the view's right edge, up to y 0, across to
        // above the arc's top end, and down to it. The arc from -90 sweeping 90 then returns
        // clockwise to the start.
        Path path = new Path();
        path.moveTo(paddingLeft + contentWidth,
                paddingTop + topRightRadius);

        path.lineTo(paddingLeft + contentWidth + paddingRight,
                paddingTop + topRightRadius);

        path.lineTo(paddingLeft + contentWidth + paddingRight, 0);

        path.lineTo(paddingLeft + contentWidth - topRightRadius,
                0);

        path.lineTo(paddingLeft + contentWidth - topRightRadius,
                paddingTop);

        path.arcTo(new RectF(paddingLeft + contentWidth - topRightRadius * 2,
                paddingTop,
                paddingLeft + contentWidth,
                paddingTop + topRightRadius * 2), -90, 90);

        path.close();
        canvas.drawPath(path, maskPaint);
    }

    /**
     * 画右上弧形边框
     *
     * @param canvas
     */
    private void drawTopRightBorderArc(Canvas canvas) {
        RectF borderArcRectF = new RectF(paddingLeft + contentWidth - topRightRadius * 2 - borderWidth / 2,
                paddingTop - borderWidth / 2,
                paddingLeft + contentWidth + borderWidth / 2,
                paddingTop + topRightRadius * 2 + borderWidth / 2);
        // From -90 (up) clockwise to 0 (right): the upper-right quarter.
        canvas.drawArc(borderArcRectF, -90, 90, false, borderPaint);
    }

    /**
     * 画顶部遮罩
     *
     * @param canvas
     */
    private void maskTopEdge(Canvas canvas) {
        // Clears the whole top padding height between the two top corner masks.
        canvas.drawRect(paddingLeft + topLeftRadius,
                0,
                paddingLeft + contentWidth - topRightRadius,
                paddingTop, maskPaint);
    }

    /**
     * 画顶部边框
     *
     * @param canvas
     */
    private void drawTopBorder(Canvas canvas) {
        // The borderWidth pixels just above the content, so it needs that much top padding to be
        // fully visible.
        canvas.drawRect(paddingLeft + topLeftRadius,
                paddingTop - borderWidth,
                paddingLeft + contentWidth - topRightRadius,
                paddingTop, borderPaint);
    }

    /**
     * Dimension attributes are read as whole pixels, and each per-corner default is the field's
     * current value.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        float radius;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

            // getLayoutDimension keeps the special values -1 and -2 for match_parent and
            // wrap_content, which onMeasure relies on.
            layoutWidth = a.getLayoutDimension(R.styleable.RoundImageView_android_layout_width, 0);
            layoutHeight = a.getLayoutDimension(R.styleable.RoundImageView_android_layout_height, 0);

            // A single radius above 0 overrides all four per-corner values read below.
            radius = a.getDimensionPixelSize(R.styleable.RoundImageView_radius, 0);
            topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_topLeftRadius, (int) topLeftRadius);
            topRightRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_topRightRadius, (int) topRightRadius);
            bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_bottomLeftRadius, (int) bottomLeftRadius);
            bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_bottomRightRadius, (int) bottomRightRadius);
            borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_borderWidth, (int) borderWidth);
            borderColor = a.getColor(R.styleable.RoundImageView_borderColor, borderColor);

            // "16:9" gives 16 / 9 ≈ 1.78. Parts after the second are ignored, a string without a
            // colon leaves the ratio at 0, and a part that is not a number makes Float.valueOf
            // throw NumberFormatException.
            String ratio = a.getString(R.styleable.RoundImageView_layoutRatio);
            if (!TextUtils.isEmpty(ratio)) {
                String[] ratios = ratio.split(":");
                if (ratios.length >= 2) {
                    layoutRatio = Float.valueOf(ratios[0]) / Float.valueOf(ratios[1]);
                }
            }

            a.recycle();
        } else {
            // Every field still holds 0 here, so scaling by density keeps all radii at 0, and
            // radius ends at 0, which skips the override below.
            float density = context.getResources().getDisplayMetrics().density;
            radius = 0 * density;
            topLeftRadius *= density;
            topRightRadius *= density;
            bottomLeftRadius *= density;
            bottomRightRadius *= density;
        }

        if (radius > 0) {
            topLeftRadius = radius;
            topRightRadius = radius;
            bottomLeftRadius = radius;
            bottomRightRadius = radius;
        }

        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // DST_OUT uses only the source alpha, so this opaque paint clears whatever it covers to
        // full transparency. Anti-aliasing softens the erased arc edges.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // The default source-over mode lets the erased holes in the bitmap show what the parent
        // drew underneath.
        bitmapPaint.setXfermode(null);

        borderPaint = new Paint();
        // The stroke width and style are set on each draw, since the arcs and the strips need
        // different ones.
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
    }

    /**
     * Overriding draw rather than onDraw puts the background and foreground into the bitmap, so
     * they are rounded too. A new ARGB_8888 bitmap the size of the view is allocated on every
     * draw, and its alpha channel is what makes the erased areas transparent.
     */
    @Override
    public void draw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        if (w > 0 && h > 0) {
            final Bitmap clipBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            final Canvas clipCanvas = new Canvas(clipBitmap);
            // Because the view is rendered into this private bitmap first, the DST_OUT masks erase
            // only this view's pixels and not what is already on the real canvas.
            super.draw(clipCanvas);

            // A corner with a positive radius is masked along its arc; with a zero radius its
            // padding square is masked whole.
            if (topLeftRadius > 0) {
                maskTopLeftCorner(clipCanvas);
            } else {
                clipCanvas.drawRect(0, 0, paddingLeft, paddingTop, maskPaint);
            }

            if (topRightRadius > 0) {
                maskTopRightCorner(clipCanvas);
            } else {
                clipCanvas.drawRect(paddingLeft + contentWidth, 0,
                        paddingLeft + contentWidth + paddingRight, paddingTop, maskPaint);
            }

            if (bottomLeftRadius > 0) {
                maskBottomLeftCorner(clipCanvas);
            } else {
                clipCanvas.drawRect(0, paddingTop + contentHeight,
                        paddingLeft, paddingTop + contentHeight + paddingBottom, maskPaint);
            }

            if (bottomRightRadius > 0) {
                maskBottomRightCorner(clipCanvas);
            } else {
                clipCanvas.drawRect(paddingLeft + contentWidth, paddingTop + contentHeight,
                        paddingLeft + contentWidth + paddingRight,
                        paddingTop + contentHeight + paddingBottom, maskPaint);
            }

            // The edge extents are derived from the radii, so with a zero radius an edge mask
            // meets the padding square cleared above.
            maskTopEdge(clipCanvas);
            maskRightEdge(clipCanvas);
            maskBottomEdge(clipCanvas);
            maskLeftEdge(clipCanvas);

            // The border is drawn after all the masks; drawn earlier, the masks would erase it.
            if (borderWidth > 0) {
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setStyle(Paint.Style.STROKE);
                drawTopLeftBorderArc(clipCanvas);
                drawTopRightBorderArc(clipCanvas);
                drawBottomRightBorderArc(clipCanvas);
                drawBottomLeftBorderArc(clipCanvas);

                // The straight strips are filled rectangles whose thickness is already
                // borderWidth.
                borderPaint.setStrokeWidth(0);
                borderPaint.setStyle(Paint.Style.FILL);
                drawTopBorder(clipCanvas);
                drawRightBorder(clipCanvas);
                drawBottomBorder(clipCanvas);
                drawLeftBorder(clipCanvas);
            }

            canvas.drawBitmap(clipBitmap, 0, 0, bitmapPaint);
            // The bitmap has been copied to the canvas and is not kept, so its memory is released
            // right away.
            clipBitmap.recycle();
        } else {
            // Bitmap.createBitmap rejects a zero width or height, so a view without a size is
            // drawn directly with no rounding.
            super.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the specs are rewritten here. The real measuring is left to the image view's
        // onMeasure at the end, which gets an EXACTLY spec for the side derived from the ratio.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // The match_parent value is replaced by the measured size of the current pass only, so
        // every pass still sees -1 in the field.
        float layoutWidth = this.layoutWidth;
        if (layoutWidth == -1) {
            layoutWidth = widthSpecSize;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        float layoutHeight = this.layoutHeight;
        if (layoutHeight == -1) {
            layoutHeight = heightSpecSize;
        }

        // Ratio sizing is skipped only when both sides are wrap_content. Since -1 has already been
        // replaced by the spec size, match_parent counts as a known size here.
        if (layoutWidth != -2 || layoutHeight != -2) {
            if (layoutRatio > 0) {
                // When the width is a fixed, known size, and the measure mode is neither AT_MOST
                // nor UNSPECIFIED (0), the height is derived from it. For example, a width of 300
                // with a ratio of 1.5 gives a height of 200. In the other cases the width is
                // derived from the height instead, unless the height is wrap_content.
                if (layoutWidth != 0 && widthSpecMode != MeasureSpec.AT_MOST && widthSpecMode != 0) {
                    // A height that is nonzero and measured EXACTLY is kept; the height is
                    // replaced only when it is 0 or its spec is AT_MOST or UNSPECIFIED.
                    if (layoutHeight == 0 || heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == 0) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (layoutWidth / layoutRatio), MeasureSpec.EXACTLY);
                    }
                } else if (layoutHeight != -2) {
                    // A height of 90 with a ratio of 16:9 gives (int) (90 × 1.78) = 160. A height
                    // of 0 here gives an exact width of 0.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (layoutHeight * layoutRatio), MeasureSpec.EXACTLY);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The draw helpers read only these cached values, which are refreshed when the view's size
        // changes.
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        // A view 200 wide with 10px of padding on each side gives a contentWidth of 180.
        contentWidth = w - paddingLeft - paddingRight;
        contentHeight = h - paddingTop - paddingBottom;
    }

    public RoundImageView setBorderColor(@ColorInt int borderColor) {
        // An unchanged color returns before any redraw; like every setter, this returns the view
        // so calls can be chained.
        if (this.borderColor == borderColor) return this;

        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
        return this;
    }

    public RoundImageView setBorderWidth(float borderWidth) {
        // The comparison is made after converting to pixels. The stroke width of the paint is set
        // at draw time, so only the field changes here.
        float px = dpToPx(borderWidth);
        if (this.borderWidth == px) return this;

        this.borderWidth = px;
        invalidate();
        return this;
    }

    /**
     * Takes dp and sets all four corners. It only invalidates, since the radii change drawing but
     * not measurement.
     */
    public RoundImageView setRadius(float radius) {
        float px = dpToPx(radius);
        this.topLeftRadius = px;
        this.topRightRadius = px;
        this.bottomLeftRadius = px;
        this.bottomRightRadius = px;
        invalidate();
        return this;
    }

    public RoundImageView setRadii(float topLeftRadius,
                                   float topRightRadius,
                                   float bottomLeftRadius,
                                   float bottomRightRadius) {
        // Each corner is converted from dp separately, so passing 0 leaves that corner square.
        this.topLeftRadius = dpToPx(topLeftRadius);
        this.topRightRadius = dpToPx(topRightRadius);
        this.bottomLeftRadius = dpToPx(bottomLeftRadius);
        this.bottomRightRadius = dpToPx(bottomRightRadius);
        invalidate();
        return this;
    }
}
