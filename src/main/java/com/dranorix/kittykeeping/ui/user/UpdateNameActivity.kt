/*
 * Edits the member's nickname. The current name arrives as an extra, a non-empty trimmed entry
 * goes to MineViewModel.rename, and the rename state then shows loading, an error toast, or the
 * success message before the screen closes.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.share.dialog.Hilt_UpdateNameActivity
import app.ui.binding.UpdateNameBinding
import app.util.ClickUtils
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改昵称
 */
@AndroidEntryPoint
class UpdateNameActivity : Hilt_UpdateNameActivity() {

    companion object {
        private const val EXTRA_NAME = "NAME"

        fun start(context: Context, name: String?) {
            context.startActivity(Intent(context, UpdateNameActivity::class.java).putExtra(EXTRA_NAME, name))
        }
    }

    private lateinit var binding: UpdateNameBinding

    val viewModel: MineViewModel by viewModels()

    override fun initBinding() {
        binding = UpdateNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // A null extra leaves the field empty.
        binding.editText.setText(intent.getStringExtra(EXTRA_NAME))
        binding.close.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.button.setOnClickListener(ClickUtils.clickListener {
            val name = binding.editText.text.toString().trim()
            // Checked after trimming, so a name of only spaces is refused.
            if (name.isEmpty()) {
                ToastUtils.show(this, "昵称不能为空")
            } else {
                viewModel.rename(name)
            }
        })
        viewModel.getRenameLive().observe(this) { state ->
            if (state.showProgress) {
                showLoading()
                // Returns while loading, so error and success are read only from a finished state.
                return@observe
            }
            hideLoading()
            state.showError?.getContentIfNotHandled()?.let {
                // The error carries an exception; a null message falls back to the default text.
                ToastUtils.show(this, it.message ?: "改名失败，请稍后再试~喵")
            }
            state.showSuccess?.getContentIfNotHandled()?.let {
                // The success content itself is the toast text.
                ToastUtils.show(this, it)
                finish()
            }
        }
    }
}
