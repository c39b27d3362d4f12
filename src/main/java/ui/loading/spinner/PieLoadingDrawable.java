/*
 * Loading animation drawn as two overlapping pies that form a right-facing mouth, opening and
 * closing while a dot slides toward it and fades. createAnimators starts four repeating 650 ms
 * animators whose listeners write the state fields. draw reads those fields each frame and paints
 * the pies before the dot.
 */
package ui.loading.spinner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class PieLoadingDrawable extends LoadingDrawable {

    /**
     * Dot x position, dot alpha and the two pie rotations in degrees; written only by the animator
     * listeners and read by draw.
     */
    private float centerX;
    private int alpha;
    private float rotation;
    private float secondRotation;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        drawPie(canvas, paint);
        drawDot(canvas, paint);
    }

    private void drawDot(Canvas canvas, Paint paint) {
        // Example: a width of 110 gives a dot radius of 10, drawn at mid-height and at the current
        // centerX.
        float r = getWidth() / 11; //小球半径
        paint.setAlpha(alpha);
        canvas.drawCircle(centerX, getHeight() / 2, r, paint);
    }

    private void drawPie(Canvas canvas, Paint paint) {
        float translateX = getWidth() / 2;//移动x距离
        float translateY = getHeight() / 2;//移动y距离

        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.rotate(rotation);
        // Reset to opaque because drawDot leaves the shared paint at the dot's fading alpha from
        // the previous frame.
        paint.setAlpha(255);
        // The pie box is the half-size divided by 1.7 around the origin; a 110-wide view gives
        // about -32.4 to 32.4.
        RectF rectF = new RectF(-translateX / 1.7f, -translateY / 1.7f, translateX / 1.7f, translateY / 1.7f);
        // The first pie leaves the 270-to-360 degree wedge open and the second leaves 0-to-90. At
        // rotations of 45 and -45 both gaps cover 315 to 45, a 90-degree mouth facing right. At
        // zero the gaps meet only on the right axis, so the mouth is shut.
        canvas.drawArc(rectF, 0, 270, true, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.rotate(secondRotation);
        paint.setAlpha(255);
        canvas.drawArc(rectF, 90, 270, true, paint);
        canvas.restore();
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();

        float r = getWidth() / 11;

        //小球X轴位移
        ValueAnimator translationAnimator = ValueAnimator.ofFloat(getWidth() - r, getWidth() / 2);
        // Moves the dot linearly from width - r to width / 2 (100 to 55 for width 110), then jumps
        // back as each cycle restarts.
        translationAnimator.setDuration(650);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.addUpdateListener(animation -> {
            centerX = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        translationAnimator.start();

        //小球透明度渐变
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 122);
        alphaAnimator.setDuration(650);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.addUpdateListener(animation -> {
            alpha = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        alphaAnimator.start();

        //第一部分扇形图旋转
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0F, 45F, 0F);
        // Runs 0 to 45 and back within each cycle, mirrored by the second pie, so the mouth is
        // widest when the dot is halfway.
        rotationAnimator.setDuration(650);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        rotationAnimator.start();

        //第二部分扇形图旋转
        ValueAnimator rotationAnimator2 = ValueAnimator.ofFloat(0F, -45F, 0F);
        rotationAnimator2.setDuration(650);
        rotationAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator2.addUpdateListener(animation -> {
            secondRotation = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        rotationAnimator2.start();

        animators.add(translationAnimator);
        animators.add(alphaAnimator);
        animators.add(rotationAnimator);
        animators.add(rotationAnimator2);
        return animators;
    }
}
