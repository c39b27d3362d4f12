/*
 * Collects a list name and a cover picked from UserSession's inventory icons, then asks the view
 * model to create the list. The screen closes once createdList emits. The cover row is a
 * horizontal list with an indicator bound to its scrolling. Submitting checks only the name; the
 * cover is optional.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ShoppingCoverAdapter
import app.ui.binding.CreateShoppingListBinding
import app.util.ClickUtils
import app.util.MaxLengthInputFilter
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 新建购物清单：清单名称和封面（服务端提供的清单图标）。
 */
@AndroidEntryPoint
class CreateShoppingListActivity : Hilt_CreateShoppingListActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, CreateShoppingListActivity::class.java))
        }
    }

    val viewModel: ShoppingListViewModel by viewModels()
    private lateinit var binding: CreateShoppingListBinding
    private val covers = ShoppingCoverAdapter()

    override fun initBinding() {
        binding = CreateShoppingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbarView.tvCenter.text = "新建清单"
        binding.toolbarView.ivLeft.setOnClickListener { finish() }
        // The name field is limited by MaxLengthInputFilter(24).
        binding.etListName.filters = arrayOf(MaxLengthInputFilter(24))
        binding.rlvPlanCover.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlvPlanCover.adapter = covers
        binding.rlvIndicator.bindRecyclerView(binding.rlvPlanCover)
        covers.setList(UserSession.getInventoryIcons())
        binding.tvSubmit.setOnClickListener(ClickUtils.clickListener {
            // The name is trimmed first, so a name made only of spaces counts as empty and is
            // rejected.
            val name = binding.etListName.text?.toString()?.trim()
            if (name.isNullOrEmpty()) {
                ToastUtils.show(this, "清单名称不能为空哦喵~")
                return@clickListener
            }
            // If selectedIndex matches no item, for example when there are no icons, the cover
            // falls back to an empty string and the list is still created.
            val icon = covers.getItemOrNull(covers.selectedIndex)?.icon.orEmpty()
            viewModel.createShoppingList(name, icon)
        })
        // Any emission closes the screen; its value is not checked.
        viewModel.createdList().observe(this) { finish() }
    }
}
