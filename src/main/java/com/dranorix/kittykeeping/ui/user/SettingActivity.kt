/*
 * Lists the settings rows and opens each row's screen on tap. The reminder row is one shared
 * object. The click handler recognises it by identity and opens the reminder screen with the
 * current value, and BillRemindViewModel's remind data writes its right-hand hint, which is
 * reloaded on every resume.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.share.dialog.Hilt_SettingActivity
import app.ui.adapter.SettingAdapter
import app.ui.binding.SettingBinding
import app.util.ClickUtils
import com.dranorix.kittykeeping.data.model.SettingEntity
import com.dranorix.kittykeeping.ui.activity.remind.BillRemindSettingActivity
import com.dranorix.kittykeeping.ui.activity.setting.IndividualizationActivity
import com.dranorix.kittykeeping.viewmodel.activity.BillRemindViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置: the rows open the settings screens (personalisation, the daily reminder with its saved time,
 * privacy policy, about).
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private lateinit var binding: SettingBinding

    private val adapter = SettingAdapter()

    private val remindViewModel: BillRemindViewModel by viewModels()

    /**
     * Held as a field so the click handler can compare by identity and the observer can update and
     * find this exact row.
     */
    private val remindRow = SettingEntity("记账提醒", type = 2)

    override fun initBinding() {
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "设置"
        binding.toolbar.ivRight.visibility = View.INVISIBLE
        binding.toolbar.ivLeft.setOnClickListener(ClickUtils.clickListener { finish() })
        val rows = listOf(
            SettingEntity("通用"),
            SettingEntity("个性化", type = 2, clazz = IndividualizationActivity::class.java),
            remindRow,
            SettingEntity("关于"),
            SettingEntity("隐私政策", type = 2, clazz = PrivacyPolicyActivity::class.java),
            SettingEntity("关于我们", type = 2, clazz = AboutActivity::class.java)
        )
        // Alternates isUneven over consecutive rows whose type isn't 0, starting at false; a
        // type-0 row restarts the run.
        var odd = false
        rows.forEach {
            if (it.type == 0) odd = false else {
                it.isUneven = odd
                odd = !odd
            }
        }
        adapter.setList(rows)
        adapter.setOnItemClickListener { _, item, _ ->
            if (item === remindRow) {
                BillRemindSettingActivity.start(this, remindViewModel.remind.value)
            } else {
                // Rows without clazz do nothing when tapped.
                item?.clazz?.let { startActivity(Intent(this, it)) }
            }
        }
        remindViewModel.remind.observe(this) { remind ->
            remindRow.rightHint = remind?.reminderTime?.takeIf { it.isNotEmpty() }?.let { "每天$it" }
            adapter.refreshItem(adapter.data.indexOf(remindRow), "book")
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up a time changed in BillRemindSettingActivity.
        remindViewModel.loadRemind()
    }
}
