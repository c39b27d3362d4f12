/*
 * Shows a bottom-anchored dialog for picking a production date and an expiry date, each shown as
 * text and returned together to a ConfirmListener. A single year-month-day wheel is shared by both
 * rows, and the view it is shown against decides which date onTimeSelect updates. Opening the
 * wheel fades the dialog content out, and dismissing it fades the content back in. Picks are
 * checked against the current time and against each other. Production is stored as start of day
 * and expiry as end of day, and submit is refused until both are positive.
 */
package app.shopping.editgoods

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.medal.ui.ActionCallback
import app.ui.binding.ExpireTimeDialogBinding
import app.ui.dialog.BaseDialogFragment
import app.util.DateUtils
import app.util.DateUtils2
import app.util.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.youqi.miaomiao.R
import java.util.Calendar
import java.util.Date
import app.util.TimeProvider

class DatePicker : BaseDialogFragment() {
    private lateinit var binding: ExpireTimeDialogBinding
    private var listener: ConfirmListener? = null
    private lateinit var timePicker: TimePickerView
    /**
     * Both times are epoch milliseconds, and 0 means not set. create seeds them, and bindView
     * replaces a non-positive production time with the current time.
     */
    private var manufactureTime: Long = 0
    private var dueTime: Long = 0
    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExpireTimeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(rootView: View?) {
        // The wheel is built before the click handlers below, which check that it is initialized
        // before using it.
        setupTimePicker()
        if (manufactureTime <= 0) {
            manufactureTime = System.currentTimeMillis()
        }
        binding.tvManufactureDate.text =
            DateUtils.format(manufactureTime)
        if (dueTime > 0) {
            binding.tvDueDate.text =
                DateUtils.format(dueTime)
        }
        // Because bindView has already defaulted the production time, the expiry date is normally
        // the one still missing when submit is refused.
        binding.tvSubmit.setOnClickListener {
            if (manufactureTime <= 0) {
                ToastUtils.show(context, "请选择生产日期哦~")
                return@setOnClickListener
            }
            if (dueTime <= 0) {
                ToastUtils.show(context, "请选择到期日期哦~")
                return@setOnClickListener
            }
            listener?.onConfirm(manufactureTime, dueTime)
            dismissAllowingStateLoss()
        }
        binding.llManufactureDate.setOnClickListener {
            // isInitialized guards against a click before setupTimePicker ran, and isShowing
            // blocks a second open while the wheel is visible. The wheel is positioned and shown
            // only once the fade-out animation ends.
            if (::timePicker.isInitialized && !timePicker.isShowing()) {
                animateAlpha(0, object : ActionCallback {
                    override fun perform() {
                        if (manufactureTime != 0L) {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.timeInMillis = manufactureTime
                            timePicker.setDate(calendar)
                        } else {
                            timePicker.setDate(Calendar.getInstance())
                        }
                        // Passing the row's text view tags this session; onTimeSelect receives
                        // that view back as v to know which date to update.
                        timePicker.show(binding.tvManufactureDate)
                    }
                })
            }
        }
        binding.llDueDate.setOnClickListener {
            if (::timePicker.isInitialized && !timePicker.isShowing()) {
                animateAlpha(0, object : ActionCallback {
                    override fun perform() {
                        if (dueTime != 0L) {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.timeInMillis = dueTime
                            timePicker.setDate(calendar)
                        } else {
                            timePicker.setDate(Calendar.getInstance())
                        }
                        timePicker.show(binding.tvDueDate)
                    }
                })
            }
        }
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 设置TimePicker
     */
    private fun setupTimePicker() {
        //时间滚轮选择器
        timePicker = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                // Any other view matches neither branch and changes nothing.
                when (v) {
                    binding.tvManufactureDate -> {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // Comparing the start of the chosen day with now rejects only future days.
                        // Today passes, because its midnight already lies before the current
                        // moment.
                        if (DateUtils2.startOfDay(calendar.timeInMillis) > TimeProvider.now()) {
                            ToastUtils.show(context, "生产日期不能大于当前时间")
                            return
                        }
                        // Production must fall on a strictly earlier day than expiry. For example,
                        // both on the same day give equal start-of-day values and are rejected.
                        if (dueTime != 0L && (DateUtils2.startOfDay(calendar.timeInMillis) >= DateUtils2.startOfDay(
                                dueTime
                            ))
                        ) {
                            ToastUtils.show(context, "生产日期不能大于到期日期")
                            return
                        }
                        // The stored value is snapped to midnight, while the label is formatted
                        // from the raw picked date.
                        manufactureTime = DateUtils2.startOfDay(calendar.timeInMillis)
                        binding.tvManufactureDate.text =
                            DateUtils.format(date.time)
                    }
                    binding.tvDueDate -> {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // The start of the chosen day is compared with now, so today is rejected
                        // because its midnight has already passed; the earliest accepted expiry is
                        // tomorrow.
                        if (DateUtils2.startOfDay(calendar.timeInMillis) < TimeProvider.now()) {
                            ToastUtils.show(context, "到期日期不能小于当前时间")
                            return
                        }
                        // Only a production day after the chosen day is rejected here, so a
                        // same-day choice passes this check.
                        if (manufactureTime != 0L && (DateUtils2.startOfDay(manufactureTime) > DateUtils2.startOfDay(
                                calendar.timeInMillis
                            ))
                        ) {
                            ToastUtils.show(context, "到期日期不能小于生产日期")
                            return
                        }
                        // Expiry is stored as the end of the chosen day, while production is
                        // stored as the start of its day.
                        dueTime = DateUtils2.endOfDay(calendar.timeInMillis)
                        binding.tvDueDate.text =
                            DateUtils.format(date.time)
                    }
                }
            }
        }).setLayoutRes(R.layout.dialog_time_picker, object : CustomListener {
            override fun customLayout(v: View) {
                // The confirm icon calls returnData, which delivers the wheel's current date to
                // onTimeSelect, then dismisses the wheel; the cancel icon only dismisses it.
                val ivSubmit: ImageView = v.findViewById(R.id.iv_confirm)
                val ivCancel: ImageView = v.findViewById(R.id.iv_cancel)
                ivSubmit.setOnClickListener {
                    timePicker.returnData()
                    timePicker.dismiss()
                }
                ivCancel.setOnClickListener { timePicker.dismiss() }
            }
        }).setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        )
            .setLabel(
                "年",
                "月",
                "日",
                "",
                "",
                ""
            )
            .setDividerColor(Color.LTGRAY)
            .setTextColorCenter(Color.parseColor("#1B2620"))
            .setTextColorOut(Color.parseColor("#9A9A9A"))
            .setContentTextSize(19)
            .setTextXOffset(40, 40, 40, 0, 0, 0)
            .isCenterLabel(true)
            .setDividerType(WheelView.DividerType.FILL)
            .setDecorView(binding.root)
            .setItemVisibleCount(7)
            .setOutSideCancelable(true)
            .setBgColor(0)
            .build()
        // Every dismissal, whether by confirm, cancel or an outside tap, fades the content back
        // in, undoing the fade-out done before show.
        timePicker.setOnDismissListener(object : OnDismissListener {
            override fun onDismiss(o: Any?) {
                animateAlpha(1)
            }
        })
    }

    /**
     * Touches are tested against rlContainer, the same view that animateAlpha fades.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.rlContainer, event)
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun withConfirmListener(listener: ConfirmListener): DatePicker {
        this.listener = listener
        return this
    }

    interface ConfirmListener {
        fun onConfirm(
            manufactureTime: Long,
            dueTime: Long
        )
    }

    /**
     * A type of 0 fades rlContainer from opaque to transparent, and any other value fades it from
     * transparent to opaque. The fade runs linearly over 300 ms, and the optional callback runs
     * when it ends, which is how the wheel appears only after the content has gone.
     */
    private fun animateAlpha(type: Int, actionCallback: ActionCallback? = null) {
        val alphaAnimator =
            ObjectAnimator.ofFloat(
                binding.rlContainer,
                "alpha",
                if (type == 0) 1f else 0f, if (type == 0) 0f else 1f
            )
        alphaAnimator.duration = 300
        alphaAnimator.interpolator = LinearInterpolator()
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                actionCallback?.perform()
            }
        })
        alphaAnimator.start()
    }

    companion object {
        /**
         * Seeds both times before the dialog is shown; pass 0 for a time not yet chosen.
         */
        fun create(
            manufactureTime: Long,
            dueTime: Long
        ): DatePicker {
            val datePicker = DatePicker()
            datePicker.manufactureTime = manufactureTime
            datePicker.dueTime = dueTime
            return datePicker
        }
    }
}
