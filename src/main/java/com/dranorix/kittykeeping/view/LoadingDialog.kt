package com.dranorix.kittykeeping.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The spinning wait indicator shown while a request runs; it cannot be cancelled by the user, the
 * screen that showed it dismisses it when the work ends.
 */
class LoadingDialog : DialogFragment() {
    private var manager: FragmentManager? = null
    private var pending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FrameLayout(inflater.context).apply { addView(ProgressBar(inflater.context)) }
    }

    /** Shows in the manager given to newInstance, even after the host saved its state. */
    fun showAllowingStateLoss() {
        val fm = manager ?: return
        if (isAdded || fm.isDestroyed) return
        fm.beginTransaction().add(this, TAG).commitAllowingStateLoss()
        pending = true
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded || pending) {
            pending = false
            super.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "loading_dialog"

        @JvmStatic
        fun newInstance(manager: FragmentManager): LoadingDialog = LoadingDialog().apply { this.manager = manager }
    }
}
