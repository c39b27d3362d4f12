/*
 * Draws text vertically as one glyph per row, top to bottom, and starts a new column to the right
 * when a column runs out of height. onMeasure applies the typeface once per layout request, then
 * measures the widest code point and the font line height. It derives rowsPerColumn and
 * columnCount from the height mode and fixes exact measure specs. draw reads those fields, so it
 * depends on a measure pass having run first. Setters that change size call requestLayout, which
 * also clears typefaceApplied so metrics are recomputed; color and gravity setters only
 * invalidate.
 */
package com.evretec.library.widget.vertical.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.youqi.miaomiao.R;

/**
 *     desc   : 垂直文本控件（超长文本会自动排列成多列）
 */
public class VerticalTextView extends View {

    /**
     * 顶对齐
     */
    private final static int GRAVITY_START=1;
    /**
     * 底对齐
     */
    private final static int GRAVITY_END=2;
    /**
     * 居中对齐
     */
    private final static int GRAVITY_CENTER=3;

    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 文字字体大小
     */
    private float textSize;
    /**
     * 文字
     */
    private CharSequence text;
    /**
     * 文字列间距
     */
    private float lineSpacing;
    /**
     * 文字行间距
     */
    private float letterSpacing;
    /**
     * 控件布局宽度
     */
    private float layoutWidth;
    /**
     * 控件布局高度
     */
    private float layoutHeight;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 列数，每列行数
     */
    private int columnCount,rowsPerColumn;
    /**
     * 字体样式
     */
    private int textStyle;
    /**
     * 文本宽高
     */
    private float textHeight,maxCharWidth;
    /**
     * 部分文字颜色
     */
    private final Map<Integer,Integer> colorMap = new HashMap<>();
    /**
     * 对齐方式
     */
    @Gravity
    private int gravity;
    /**
     * Typeface是否已应用
     */
    private boolean typefaceApplied;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs every field keeps its Java default: textSize 0, textColor 0 and gravity 0,
     * which matches none of the three constants and so draws like start alignment. With attrs,
     * gravity defaults to 1 (start), size to 14sp, color to 0xFF888888 and column spacing to 2dp.
     * Layout width and height default to 0, which sends onMeasure down its empty path when no
     * layout params replace them.
     */
    public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);
            this.layoutWidth = ta.getLayoutDimension(R.styleable.VerticalTextView_android_layout_width, 0);
            this.layoutHeight = ta.getLayoutDimension(R.styleable.VerticalTextView_android_layout_height, 0);
            this.text = ta.getText(R.styleable.VerticalTextView_android_text);
            this.textSize = ta.getDimension(R.styleable.VerticalTextView_android_textSize,spToPx(14f));
            this.textColor = ta.getColor(R.styleable.VerticalTextView_android_textColor,0xFF888888);
            this.gravity=ta.getInt(R.styleable.VerticalTextView_gravity,1);
            this.textStyle = ta.getInt(R.styleable.VerticalTextView_android_textStyle, 0);
            this.lineSpacing = ta.getDimension(R.styleable.VerticalTextView_android_lineSpacingExtra,dpToPx(2f));
            this.letterSpacing = ta.getDimension(R.styleable.VerticalTextView_letterSpacingExtra,0);
            ta.recycle();
        }
        // The paint is created after the attributes are read; its text size is only applied in
        // measureTextMetrics.
        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * @return 计算文本宽度
     */
    private float measureTextWidth(String charStr){
        // Measures with the paint's current typeface and size, so it is only meaningful after
        // measureTextMetrics has set the size.
        return paint.measureText(charStr);
    }

    /**
     * 测量文本尺寸信息
     */
    private void measureTextMetrics(){
        // With null or empty text, maxCharWidth becomes 0 and textHeight keeps its previous value.
        // The loop steps by code point, so a surrogate pair is measured as one glyph and the
        // widest one sets the column width.
        maxCharWidth = 0;
        if(text!=null && text.length()>0) {
            paint.setTextSize(textSize);
            textHeight = getTextHeight();
            for (int i = 0; i < text.length(); i = Character.offsetByCodePoints(text, i, 1)) {
                String textStr=text.subSequence(i, Character.offsetByCodePoints(text, i, 1)).toString();
                this.maxCharWidth=Math.max(maxCharWidth, measureTextWidth(textStr));
            }
        }
    }

    /**
     * @return 返回基线位置
     */
    private int getBaseLine(){
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative in font metrics, so negating it gives the distance from the top of a
        // row down to its baseline.
        return -fm.ascent;
    }

    /**
     * @return 返回文字高度
     */
    private float getTextHeight(){
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The row height is ascent plus descent, without the font's leading; draw uses the same
        // value as its step between rows.
        return fm.descent - fm.ascent;
    }

    private int columnsFor(int textLength){
        // Clamping to 1 avoids dividing by zero when the height fits no whole row: 5 glyphs with 0
        // rows per column become 5 columns.
        int rows=Math.max(rowsPerColumn,1);
        return (textLength+rows-1)/rows;
    }

    /**
     * Sizes given in sp follow the user's font scale as well as the screen density.
     */
    private float spToPx(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue, getResources().getDisplayMetrics());
    }

    public float dpToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Only invalidates, because alignment moves glyphs inside the column without changing the
     * measured size.
     */
    public VerticalTextView setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    /**
     * Uses textHeight, maxCharWidth, rowsPerColumn and columnCount as left by the last onMeasure,
     * so their values are stale if the text changes before a new measure.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(this.text!=null && this.text.length()>0) {
            int totalHeight = getHeight();
            int textLength = this.text.length();
            int paddingTop = getPaddingTop(), paddingBottom = getPaddingBottom();
            float y = paddingTop;
            // END places a full column of rowsPerColumn rows flush with the bottom padding. CENTER
            // centres it in the whole height and does not subtract the padding.
            if (this.gravity == GRAVITY_END) {
                y = totalHeight - paddingBottom - (textHeight*rowsPerColumn+(rowsPerColumn-1)*letterSpacing);
            }else if (this.gravity == GRAVITY_CENTER) {
                y = (totalHeight-(textHeight*rowsPerColumn+(rowsPerColumn-1)*letterSpacing))/2;
            }
            float x = this.getPaddingLeft();
            int baseLine = getBaseLine();
            int currentColumn=1;
            // 当前列的起始y值
            float columnStartY = y;
            // 逐字绘制文本
            for (int i = 0; i < textLength; i++) {
                // Indices here are UTF-16 positions, so a surrogate pair spans two chars but is
                // drawn as one glyph.
                int charEnd = i + Character.charCount(Character.codePointAt(text, i));
                String charStr = text.subSequence(i, charEnd).toString();
                float textWidth = measureTextWidth(charStr);
                // Centres narrower glyphs inside the column width. For example, a 10px glyph in a
                // 20px column is shifted 5px right.
                float startX = (maxCharWidth - textWidth) / 2;
                /**
                 * 当前列高度大于总高度，换列，重置y的值
                 */
                if((y!=columnStartY ? y+letterSpacing+textHeight : y+baseLine)+(textHeight-baseLine) > totalHeight-paddingBottom){
                    // The check predicts this glyph's baseline and adds its descent. With
                    // textHeight 20, baseline 16, no spacing and a height of 60, baselines land at
                    // 16, 36 and 56, and the fourth glyph would reach 80, so it moves to a new
                    // column.
                    x += maxCharWidth + lineSpacing;
                    currentColumn++;
                    // Only the last column is realigned for END or CENTER using the glyphs still
                    // left, because a shorter final column would otherwise sit at the
                    // offset computed for a full column.
                    if(currentColumn==columnCount) {
                        // 最后一列按剩余文字重新对齐
                        int rest=Character.codePointCount(text, i, textLength);
                        if (this.gravity == GRAVITY_END) {
                            columnStartY = totalHeight - paddingBottom - (textHeight*rest+(rest-1)*letterSpacing);
                        }else if (this.gravity == GRAVITY_CENTER) {
                            columnStartY = (totalHeight-(textHeight*rest+(rest-1)*letterSpacing))/2;
                        }
                    }
                    // For START, and for columns before the last, columnStartY keeps the first
                    // column's top, so those columns line up with it.
                    y = columnStartY;
                }
                // The first glyph in a column drops from the column top to the baseline. Later
                // glyphs step a full row plus letterSpacing from the previous baseline.
                if(y!=columnStartY) y+=letterSpacing+textHeight;
                else y += baseLine;
                /**
                 * 设置指定字符的颜色
                 */
                if(colorMap.containsKey(i)){
                    // Keys are the UTF-16 index of the glyph's first char. The paint color is set
                    // for every glyph, so a colored glyph never leaks its color to the next one.
                    Integer color=this.colorMap.get(i);
                    if(color!=null) paint.setColor(color);
                    else paint.setColor(this.textColor);
                }else paint.setColor(this.textColor);
                canvas.drawText(this.text, i, charEnd, x + startX, y, paint);
                // Combined with the loop's i++, this skips the low surrogate of a pair.
                i = charEnd - 1;
            }
        }
    }

    public VerticalTextView setLetterSpacing(float letterSpacingDp) {
        // The converted pixels are truncated to an int, so fractional spacing is dropped.
        return setLetterSpacingPx((int) dpToPx(letterSpacingDp));
    }

    public VerticalTextView setLetterSpacingPx(int letterSpacing) {
        this.letterSpacing = letterSpacing;
        // A layout request is needed because letter spacing changes how many rows fit and the
        // total height.
        requestLayout();
        return this;
    }

    public VerticalTextView setLineSpacing(float lineSpacingDp) {
        return setLineSpacingPx((int) dpToPx(lineSpacingDp));
    }

    public VerticalTextView setLineSpacingPx(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
        return this;
    }

    public VerticalTextView setColorResForPositions(@ColorRes int colorRes, List<Integer> positions) {
        // The resource is resolved to a color int once, so a later theme change does not update
        // colors already stored.
        return setColorForPositions(ContextCompat.getColor(getContext(),colorRes),positions);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, before the map
     * is touched.
     */
    public VerticalTextView setColorStringForPositions(String color,List<Integer> positions) {
        return setColorForPositions(Color.parseColor(color),positions);
    }

    public VerticalTextView setColorForPositions(@ColorInt int color,List<Integer> positions) {
        // Earlier colors are always cleared, so each call replaces the whole set; an empty or null
        // list only clears it.
        this.colorMap.clear();
        if(positions!=null && positions.size()>0){
            for (Integer position:positions){
                // Positions are UTF-16 char indices compared against draw's loop index. Positions
                // outside the text are stored but never match.
                this.colorMap.put(position,color);
            }
        }
        invalidate();
        return this;
    }

    public VerticalTextView setTextChar(char text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setTextDouble(double text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setTextFloat(float text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setTextRes(@StringRes int textRes) {
        return setText(getResources().getString(textRes));
    }

    public VerticalTextView setTextLong(long text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setText(CharSequence text){
        // Going through requestLayout clears typefaceApplied, so the next measure recomputes
        // textHeight and maxCharWidth for the new text.
        this.text=text;
        /*
          重置文本尺寸信息字段
         */
        requestLayout();
        return this;
    }

    public VerticalTextView setTextShort(short text) {
        return setText(String.valueOf(text));
    }

    @Override
    public void requestLayout() {
        // 重置Typeface应用标志
        typefaceApplied = false;
        // Every layout request, including those from the size and spacing setters, forces the
        // typeface and metrics to be reapplied on the next onMeasure.
        super.requestLayout();
    }

    public VerticalTextView setTextBoolean(boolean text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setColorRes(@ColorRes int colorRes) {
        return setColor(ContextCompat.getColor(getContext(),colorRes));
    }

    public VerticalTextView setColorString(String color) {
        return setColor(Color.parseColor(color));
    }

    public VerticalTextView setColor(@ColorInt int color) {
        // A color change does not affect size, so only a redraw is requested.
        this.textColor = color;
        invalidate();
        return this;
    }

    public VerticalTextView setTextInt(int text) {
        return setText(String.valueOf(text));
    }

    public VerticalTextView setTextSize(float textSizeSp) {
        // The value is stored in pixels and applied to the paint only during the next measure.
        this.textSize = spToPx(textSizeSp);
        requestLayout();
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode=MeasureSpec.getMode(heightMeasureSpec);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Layout params override the XML values, so MATCH_PARENT (-1), WRAP_CONTENT (-2) or a
        // pixel size decides which branch below runs.
        if(lp!=null){
            layoutWidth=lp.width;
            layoutHeight=lp.height;
        }
        // With no size or no text, AT_MOST and UNSPECIFIED collapse to just the padding. An
        // EXACTLY spec is passed through unchanged.
        if(layoutWidth==0
                || layoutHeight==0
                || text==null
                || this.text.length()<=0){
            if(widthMeasureMode==MeasureSpec.AT_MOST || widthMeasureMode==MeasureSpec.UNSPECIFIED) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
            }
            if(heightMeasureMode==MeasureSpec.AT_MOST || heightMeasureMode==MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        /* 
         * 设置Typeface（请求布局后重新设置）
         */
        if(!typefaceApplied) {
            typefaceApplied = true;
            // textStyle 0 maps to the default face, 1 to bold and 2 to sans-serif italic; any
            // other value falls back to the default face.
            if (textStyle == 0) {// normal
                paint.setTypeface(Typeface.DEFAULT);
            } else if (textStyle == 1) {// bold
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (textStyle == 2) {// italic
                Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
                paint.setTypeface(typeface);
            } else {
                paint.setTypeface(Typeface.DEFAULT);
            }
            measureTextMetrics();
        }
        // Counts code points, not chars, so the row count matches the glyphs that draw produces.
        int textLength=Character.codePointCount(this.text, 0, this.text.length());
        // n rows take n row heights plus n-1 gaps. For example, 5 glyphs at 20px with 4px spacing
        // need 100 + 16 = 116.
        float measureHeight = (textHeight * textLength)+(textLength-1)*letterSpacing;
        // With no height limit everything goes in one column, and the height is fixed to content
        // plus padding, rounded up.
        if(heightMeasureMode == MeasureSpec.UNSPECIFIED){
            columnCount=1;
            rowsPerColumn=textLength;
            heightMeasureSpec=MeasureSpec.makeMeasureSpec((int) Math.ceil(measureHeight+getPaddingTop()+getPaddingBottom()), MeasureSpec.EXACTLY);
            float measureWidth=(maxCharWidth*columnCount)+getPaddingLeft() + getPaddingRight();
            int specSize=MeasureSpec.getSize(widthMeasureSpec);
            // In every branch an EXACTLY width wins; otherwise the computed width is capped at the
            // spec size.
            if(widthMeasureMode==MeasureSpec.EXACTLY){
                measureWidth=specSize;
            }else if(widthMeasureMode==MeasureSpec.AT_MOST || widthMeasureMode==MeasureSpec.UNSPECIFIED) {
                if(measureWidth>specSize) measureWidth=specSize;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) measureWidth, MeasureSpec.EXACTLY);
        }else{
            if(this.layoutHeight==ViewGroup.LayoutParams.MATCH_PARENT){
                float totalHeight=(float) MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
                // Solves n*textHeight + (n-1)*spacing ≤ height. With a height of 100, rows of 20
                // and spacing of 4, that is 104/24, giving 4 rows (92px); a fifth row would need
                // 116.
                rowsPerColumn=(int) ((totalHeight+letterSpacing)/(textHeight+letterSpacing));
                // The column count divides the glyph count by the rows per column and rounds
                // up, e.g. 5 glyphs with 4 rows per column give 2 columns.
                columnCount=columnsFor(textLength);
                // The width is the column widths plus the gaps between columns plus horizontal
                // padding. The height spec is left as the parent gave it.
                float measureWidth=(maxCharWidth*columnCount)+(this.lineSpacing*(columnCount-1)) + getPaddingLeft() + getPaddingRight();
                int specSize=MeasureSpec.getSize(widthMeasureSpec);
                if(widthMeasureMode==MeasureSpec.EXACTLY){
                    measureWidth=specSize;
                }else if(widthMeasureMode==MeasureSpec.AT_MOST || widthMeasureMode==MeasureSpec.UNSPECIFIED) {
                    if(measureWidth>specSize) measureWidth=specSize;
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) measureWidth, MeasureSpec.EXACTLY);
            }else if(this.layoutHeight==ViewGroup.LayoutParams.WRAP_CONTENT){
                int specSize=MeasureSpec.getSize(heightMeasureSpec);
                columnCount=1;
                // The text stays in one column when it fits the parent's limit. Otherwise it wraps
                // into as many columns as needed and takes the full spec height.
                if(measureHeight+getPaddingTop()+getPaddingBottom()>specSize){
                    float totalHeight=specSize - getPaddingTop() - getPaddingBottom();
                    rowsPerColumn=(int) ((totalHeight+letterSpacing)/(textHeight+letterSpacing));
                    columnCount=columnsFor(textLength);
                    measureHeight=specSize;
                }else{
                    rowsPerColumn=textLength;
                    measureHeight=(float) Math.ceil(measureHeight+getPaddingTop()+getPaddingBottom());
                }
                float measureWidth=(maxCharWidth*columnCount)+(this.lineSpacing*(columnCount-1)) + getPaddingLeft() + getPaddingRight();
                int specSize2=MeasureSpec.getSize(widthMeasureSpec);
                if(widthMeasureMode==MeasureSpec.EXACTLY){
                    measureWidth=specSize2;
                }else if(widthMeasureMode==MeasureSpec.AT_MOST || widthMeasureMode==MeasureSpec.UNSPECIFIED) {
                    if(measureWidth>specSize2) measureWidth=specSize2;
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) measureWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) measureHeight, MeasureSpec.EXACTLY);
            }else{
                // A fixed height uses the layout pixel size itself rather than the spec size to
                // work out the rows, and leaves the height spec unchanged.
                float totalHeight=layoutHeight - getPaddingTop() - getPaddingBottom();
                rowsPerColumn=(int) ((totalHeight+letterSpacing)/(textHeight+letterSpacing));
                columnCount=columnsFor(textLength);
                float measureWidth=(maxCharWidth*columnCount)+(this.lineSpacing*(columnCount-1)) + getPaddingLeft() + getPaddingRight();
                int specSize=MeasureSpec.getSize(widthMeasureSpec);
                if(widthMeasureMode==MeasureSpec.EXACTLY){
                    measureWidth=specSize;
                }else if(widthMeasureMode==MeasureSpec.AT_MOST || widthMeasureMode==MeasureSpec.UNSPECIFIED) {
                    if(measureWidth>specSize) measureWidth=specSize;
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) measureWidth, MeasureSpec.EXACTLY);
            }
        }
        // Both specs are EXACTLY where rewritten above, so the view's base measurement adopts
        // these sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Source retention limits this to lint checks on the annotated field; setGravity takes a plain
     * int and accepts any value.
     */
    @IntDef({GRAVITY_START,GRAVITY_CENTER,GRAVITY_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {}
}
