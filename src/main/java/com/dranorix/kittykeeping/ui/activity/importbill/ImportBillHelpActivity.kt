/*
 * Shows the bill-import help screen, with a toolbar titled for bill import, a back button and a
 * tutorial entry that opens a web page. initBinding inflates the layout, and initViews wires the
 * clicks after it; initViews reads the lateinit binding, so it fails if initBinding has not run
 * first. The page-view event and the tutorial click are sent under the same event key and are told
 * apart by their action and target.
 */
package com.dranorix.kittykeeping.ui.activity.importbill

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.view.View
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import app.ui.base.BaseActivity
import app.util.ChannelUtil
import app.util.ClickUtils
import app.ui.binding.ActivityImportBillHelpBinding

/**
 * 导入账单页
 */
class ImportBillHelpActivity : BaseActivity() {
    private lateinit var binding: ActivityImportBillHelpBinding

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, ImportBillHelpActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        binding.toolbarView.tvCenter.text = "导入账单"
        binding.toolbarView.ivBack.setOnClickListener(ClickUtils.clickListener { finish()})

        binding.tvTutorial.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ImportBillHelpActivity.logEventWithUser("mm_billimport_main_page", mutableMapOf(
                    "action" to "click",
                    "target" to "导入教程"
                ))
                // The click is logged before the URL is checked, so an empty or null tutorial URL
                // still records a click but opens nothing.
                val link = ChannelUtil.importTutorialUrl()
                if (!link.isNullOrEmpty()) {
                    WebViewActivity.start(this@ImportBillHelpActivity, link)
                }
            }
        })
    }

    override fun initBinding() {
        binding = ActivityImportBillHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs on every return to the screen, including coming back from the tutorial page, so one
     * visit can log several views.
     */
    override fun onResume() {
        super.onResume()
        this.logEventWithUser("mm_billimport_main_page", mutableMapOf(
            "action" to "view",
            "target" to "页面"
        ))
    }
}
