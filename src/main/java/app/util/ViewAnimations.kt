/*
 * Three one-shot view animations: a relative rotation around the Y axis, and two shakes that swing
 * a view's rotation or horizontal offset back and forth before returning it to zero. Each starts
 * immediately and keeps no state between calls.
 */
package app.util

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object ViewAnimations {
    /**
     * rotationYBy adds to the current angle, so repeated calls add up: two calls with 180 leave
     * the view turned 360 from where it began.
     */
    fun rotateY(view: View, rotateByAngel: Float, duration: Long) {
        val objectAnimator = view.animate().rotationYBy(rotateByAngel)
        objectAnimator.duration = duration
        objectAnimator.start()
    }

    fun shakeRotation(view: View, shakeDegrees: Float, duration: Long) {
        // The sign alternates every tenth of the duration and ends at 0. With 10 degrees and 500
        // ms, the view is at -10 at 50 ms, +10 at 100 ms and 0 at 500 ms. ROTATION is absolute, so
        // any earlier rotation is replaced and the view ends at 0.
        val pvShakeHolder = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -shakeDegrees),
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0f)
        )
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvShakeHolder)
        objectAnimator.duration = duration
        objectAnimator.start()
    }

    fun shakeTranslationX(view: View, shakeDegrees: Float, duration: Long, endCallback: () -> Unit) {
        // Same keyframe pattern on TRANSLATION_X, so shakeDegrees acts as a horizontal offset in
        // pixels and the view ends at translation 0.
        val pvShakeHolder = PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -shakeDegrees),
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0f)
        )
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvShakeHolder)
        objectAnimator.duration = duration
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Android also calls onAnimationEnd after a cancel, so endCallback runs in that case
            // too.
            override fun onAnimationEnd(animation: Animator?) {
                endCallback()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        })
        objectAnimator.start()
    }
}
