package com.dranorix.kittykeeping

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.ui.binding.ActCateCustomBinding
import app.ui.binding.CateManagerBinding
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.MineActivity
import com.youqi.miaomiao.R
import org.robolectric.Robolectric
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (work on other threads included), failing after 30 s (a loaded machine is slow). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** Where [view] stands in its window. */
fun windowRect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** A finger's tap at ([x], [y]) of [root]'s window: down, then up 50 ms later. */
fun fingerTap(root: View, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** The controls of [home] that show over its scene: the children of its layout but the scene's frame. */
fun homeControls(home: MainActivity) = (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).children
    .filter { it.id != R.id.frameLayout && it.isShown && it.width > 0 && it.height > 0 }.toList()

/** The view under [view] that shows exactly [text]. */
fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** From [home], opens the personal centre and taps its function [title]: the screen it starts. */
fun openMineFunction(home: MainActivity, title: String): Intent {
    home.findViewById<View>(R.id.mine).performClick()
    val mine = Robolectric.buildActivity(MineActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    val content = mine.findViewById<ViewGroup>(android.R.id.content)
    waitFor {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 1080, 20000)
        findText(content, title) != null
    }
    (findText(content, title)!!.parent as View).performClick()
    return shadowOf(mine as Activity).nextStartedActivity
}

/** From [home], opens the home menu and taps its entry [entryId]: the screen it starts. */
fun openMenuEntry(home: MainActivity, entryId: Int): Intent {
    home.findViewById<View>(R.id.menu).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    home.findViewById<View>(entryId).performClick()
    return shadowOf(home as Activity).nextStartedActivity
}

/** Lays [list] out on a tall phone-sized screen; its rows. */
fun rowsOf(list: ViewGroup): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Taps the row of [list] that shows [text], once it shows. */
fun tapRow(list: ViewGroup, text: String) {
    waitFor { rowsOf(list).any { findText(it, text) != null } }
    rowsOf(list).first { findText(it, text) != null }.performClick()
}

/**
 * On the bill screen [bill], a custom category made as a user makes it: the 设置 row opens the category manager, whose 添加
 * opens the custom screen, where [name] (income when [income]) is saved with the first icon. Returns the manager.
 */
fun addCustomCate(start: AppStart, bill: Activity, name: String, income: Boolean): Activity {
    tapRow(bill.findViewById(R.id.rvBillEdit), "设置")
    val manager = start.open(shadowOf(bill).nextStartedActivity)
    CateManagerBinding.bind(manager.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).thirdText.performClick()
    val custom = start.open(shadowOf(manager).nextStartedActivity)
    val form = ActCateCustomBinding.bind(custom.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    (if (income) form.optionTwo else form.optionOne).performClick()
    form.editText.setText(name)
    waitFor { (form.customIcons.adapter?.itemCount ?: 0) > 0 }
    rowsOf(form.customIcons)[0].performClick()
    form.footerText.performClick()
    waitFor { custom.isFinishing }
    return manager
}
