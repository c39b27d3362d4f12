/*
 * Draws the keys of an android.inputmethodservice.Keyboard inside the view's padding and turns
 * taps on them into key codes. setKeyboard swaps the layout and clears any pressed key. onMeasure
 * sizes the view from the keyboard's minimum width and height plus padding. onDraw paints each
 * key's rectangle, shading the one held in pressedKey darker, then its icon or else its label.
 * onTouchEvent stores the key under ACTION_DOWN in pressedKey and, on ACTION_UP over that same
 * key, passes its first code to the listener; keyAt does the hit test for both events.
 */
package com.evretec.library.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * The key area of the keypad dialogs. It draws the keys of the {@link Keyboard} it is given (each
 * key's label, or its icon) and, when a key is tapped (pressed and released on the same key),
 * hands the key's first code to the {@link KeyboardListener}: the character code of a digit, '.',
 * '+' or '-', or the keyboard's own code of a special key.
 */
public class KeyboardView extends View {

    public interface KeyboardListener {
        void onKey(int primaryCode);
    }

    /**
     * Null until setKeyboard is called; until then measuring gives only the padding, drawing
     * paints nothing and touches find no key.
     */
    private Keyboard keyboard;
    private KeyboardListener listener;
    /**
     * Key under the current gesture's ACTION_DOWN, or null; onDraw shades it and ACTION_UP
     * compares the release point against it.
     */
    private Keyboard.Key pressedKey;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Twenty text units scaled by display density, e.g. 40 px at density 2.0.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF333333);
    }

    public void setKeyboard(Keyboard keyboard) {
        this.keyboard = keyboard;
        // A pressed key belongs to the old layout, so it is cleared to keep a later ACTION_UP from
        // matching or shading a key that is no longer shown.
        pressedKey = null;
        // The measured size comes from the keyboard, so a new keyboard needs a fresh layout pass
        // as well as a redraw.
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (keyboard == null ? 0 : keyboard.getMinWidth());
        int height = getPaddingTop() + getPaddingBottom() + (keyboard == null ? 0 : keyboard.getHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (keyboard == null) return;
        // One density-independent pixel is trimmed from each side of every key rectangle, leaving
        // a gap of about two between neighbouring keys.
        float inset = getResources().getDisplayMetrics().density;
        for (Keyboard.Key key : keyboard.getKeys()) {
            float left = getPaddingLeft() + key.x;
            float top = getPaddingTop() + key.y;
            keyPaint.setColor(key == pressedKey ? 0xFFDDDDDD : 0xFFF7F7F7);
            canvas.drawRect(left + inset, top + inset, left + key.width - inset, top + key.height - inset, keyPaint);
            if (key.icon != null) {
                Drawable icon = key.icon;
                int iw = icon.getIntrinsicWidth(), ih = icon.getIntrinsicHeight();
                // Centres the icon at its intrinsic size: a 24 px icon in a 60 px wide key whose
                // left is 10 gets l = 10 + (60 - 24) / 2 = 28.
                int l = (int) (left + (key.width - iw) / 2f), t = (int) (top + (key.height - ih) / 2f);
                icon.setBounds(l, t, l + iw, t + ih);
                icon.draw(canvas);
            } else if (key.label != null) {
                // The baseline sits a third of the text size below the key's centre so the glyphs
                // look vertically centred; with 40 px text that is about 13 px below.
                canvas.drawText(key.label.toString(), left + key.width / 2f,
                        top + key.height / 2f + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    private Keyboard.Key keyAt(float x, float y) {
        if (keyboard == null) return null;
        // Touch coordinates include the padding while key.x and key.y are relative to the
        // keyboard, so the padding is subtracted first.
        int kx = (int) x - getPaddingLeft();
        int ky = (int) y - getPaddingTop();
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            // Left and top edges are inclusive and right and bottom edges exclusive, so a point on
            // a shared edge matches only one of two adjacent keys.
            if (kx >= key.x && kx < key.x + key.width && ky >= key.y && ky < key.y + key.height) return key;
        }
        // Points in the gaps between keys, or in the padding, hit no key.
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedKey = keyAt(event.getX(), event.getY());
                invalidate();
                // Returning false when no key is hit means the view is not sent the rest of that
                // gesture.
                return pressedKey != null;
            case MotionEvent.ACTION_UP: {
                // The pressed key is taken and cleared before the listener runs, so the highlight
                // is gone even if onKey calls setKeyboard.
                Keyboard.Key down = pressedKey;
                pressedKey = null;
                invalidate();
                // Releasing off the pressed key, or on a different key, ends the gesture without
                // calling the listener; only codes[0] is passed, any further codes of the key are
                // ignored.
                if (down != null && down == keyAt(event.getX(), event.getY()) && listener != null) {
                    listener.onKey(down.codes[0]);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                pressedKey = null;
                invalidate();
                return true;
            default:
                // Moves are consumed but leave pressedKey as it is; sliding off a key only means
                // the release will not match it.
                return true;
        }
    }
}
