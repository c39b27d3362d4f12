package com.dranorix.kittykeeping.listener

import android.view.View

/** Follows a cat being placed in a DragFrameLayout: picked up, moved, then put down. */
interface DragFinishListener {
    /** A cat view was taken up for editing. */
    fun onDragStart()
    /** The cat view being edited moved. */
    fun onDragMove(view: View?)
    /** Editing ended with the OK button; the view has left the layout and is handed back. */
    fun onViewDropped(view: View?)
}
