/*
 * Shows the version name of the app's own package, and has a back button that finishes the
 * activity.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity
import app.ui.binding.ActivityAboutBinding
import app.util.ClickUtils

/**
 * 关于我们: the installed version.
 */
class AboutActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    private lateinit var binding: ActivityAboutBinding

    override fun initBinding() {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.backButton.setOnClickListener(ClickUtils.clickListener { finish() })
        // The version comes from the package manager for this app's own package name, so a version
        // name of 1.2.0 shows as "v1.2.0".
        binding.versionName.text = "v" + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
