package com.dranorix.kittykeeping.util

import android.view.View

/** Turns a view about its vertical axis, as when a cat is made to face the other way. */
object RotateAnimator {
    /** Animates the view's rotationY from where it is to [toRotationY] degrees in [duration] ms. */
    fun rotate(view: View, toRotationY: Float, duration: Long) {
        view.animate().rotationY(toRotationY).setDuration(duration).start()
    }
}
