/*
 * Opens the currency converter from the personal centre, waits for the six currency rows, enters
 * 100 in the first (yuan) row and reads every row's converted value. The rows helper lays out a
 * list and maps each row's currency code to a value text. The first test checks the held rates,
 * then sets a user rate for the dollar on the rate-update screen and expects the conversion to use
 * it. The second test switches to a comma-decimal locale, types an amount on the converter's own
 * keypad, and restores the locale whatever happens.
 */
package com.dranorix.kittykeeping.ui.rate

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.adapter.CurrencyConverterAdapter
import app.ui.binding.ActivityMyCurrencyBinding
import app.ui.binding.ConverterBinding
import app.ui.binding.ExchangeRateUpdateActivityBinding
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The converter turns 100 yuan into the other currencies at the rates the app holds, and at the user's own rate once set. */
@RunWith(RobolectricTestRunner::class)
class ConverterActivityTest {

    /**
     * A backend per test instance, on a free port, set as the API base URL.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /**
     * The first child of android.R.id.content is the root of the activity's own layout, which the
     * bindings attach to.
     */
    private fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Each row's currency code (read from [codeId]) with the text of [valueId]. */
    private fun rows(list: RecyclerView, codeId: Int, valueId: Int): Map<String, String> {
        // Measuring at 1080 × 3000 and laying out makes the RecyclerView bind rows, so childCount
        // counts real rows. The list only holds what fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        // Rows with the same code would collapse into one entry. A row with no value view maps to
        // an empty string.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associate { it.findViewById<TextView>(codeId).text.toString() to (it.findViewById<TextView>(valueId)?.text?.toString() ?: "") }
    }

    private fun convert100(home: MainActivity): Map<String, String> {
        val converter = start.open(openMineFunction(home, "汇率转换"))
        val list = ConverterBinding.bind(content(converter)).recyclerView
        // The wait ends once exactly these six codes are laid out.
        waitFor { rows(list, R.id.textView3, R.id.editText).keys == setOf("CNY", "USD", "EUR", "JPY", "HKD", "GBP") }
        // Child 0 is the yuan row, and typing in it converts the other rows.
        list.getChildAt(0).findViewById<EditText>(R.id.editText).setText("100")
        // Idling runs the main-thread updates that the text change posted before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return rows(list, R.id.textView3, R.id.editText)
    }

    @Test
    fun convertsAtTheRatesHeldAndAtTheUsersOwnRate() {
        val home = start.home()
        // Every value is 100 times the held rate, for example 100 × 0.1389 = 13.89 for the dollar.
        assertEquals(mapOf("CNY" to "100", "USD" to "13.89", "EUR" to "12.82", "JPY" to "2105", "HKD" to "108.52", "GBP" to "10.98"), convert100(home))

        // the rate list of the yuan: one yuan in dollars, then the user's own rate for the dollar
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain activity serves as the caller, so the intent the starter builds can be read from
        // its shadow.
        MyCurrencyActivity.start(screen, "CNY")
        val rates = Robolectric.buildActivity(MyCurrencyActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = ActivityMyCurrencyBinding.bind(content(rates)).recyclerView
        // 0.1389 is the dollar per yuan, the rate behind the 13.89 checked above.
        waitFor { rows(list, R.id.textView2, R.id.textView3)["USD"] == "0.1389" }
        val usd = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textView2).text == "USD" }
        usd.performClick()
        val update = Robolectric.buildActivity(ExchangeRateUpdateActivity::class.java, shadowOf(rates).nextStartedActivity).setup().get()
        val form = ExchangeRateUpdateActivityBinding.bind(content(update))
        // The switch turns the user's own rate on, the text sets it, and the close button ends the
        // screen, after which the test waits for finishing.
        form.switchView.isChecked = true
        form.editText.setText("0.15")
        form.closeIv.performClick()
        waitFor { update.isFinishing }

        // With the user's rate, 100 × 0.15 = 15.
        assertEquals("15", convert100(home)["USD"])
    }

    @Test
    fun anAmountTypedOnTheKeypadConvertsUnderACommaLocale() {
        val home = start.home()
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma, so this checks that keypad input with a
        // dot still converts.
        Locale.setDefault(Locale.GERMANY)
        try {
            val converter = start.open(openMineFunction(home, "汇率转换"))
            val list = ConverterBinding.bind(content(converter)).recyclerView
            waitFor { rows(list, R.id.textView3, R.id.editText).keys == setOf("CNY", "USD", "EUR", "JPY", "HKD", "GBP") }
            // The popup keypad belongs to the adapter, and the !! fails the test if it is not set
            // up.
            val keypad = (list.adapter as CurrencyConverterAdapter).popup!!.getKeyboardView()
            "12.5=".forEach { (keypad.keyboard as BaseKeyboard).onKey(it.code) }
            shadowOf(Looper.getMainLooper()).idle()
            // The amount 12.5 becomes 12.5 × 0.1389 = 1.73625, shown as 1.7362, and 12.5 × 21.05 =
            // 263.125 for the yen.
            assertEquals(mapOf("CNY" to "12.5", "USD" to "1.7362", "EUR" to "1.6025", "JPY" to "263.125", "HKD" to "13.565", "GBP" to "1.3725"),
                rows(list, R.id.textView3, R.id.editText))
        } finally {
            // The previous default is restored in finally, so later tests run under their own
            // locale even if this one fails.
            Locale.setDefault(locale)
        }
    }
}
