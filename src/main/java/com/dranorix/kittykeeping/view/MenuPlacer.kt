/*
 * Posted from the bar after layout; it places the menu just past the drag view's scaled right
 * edge, aligns its top with the view's top, then shows it.
 */
package com.dranorix.kittykeeping.view

import android.view.View

internal class MenuPlacer(private val menu: View, private val layout: DragFrameLayout) : Runnable {

    override fun run() {
        val lp = menu.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
        lp.left = layout.mDragView!!.right + ((layout.mDragView!!.scaleX - 1) * layout.mDragView!!.width / 2).toInt()
        lp.top = layout.mDragView!!.top
        menu.layoutParams = lp
        menu.visibility = View.VISIBLE
    }

}
