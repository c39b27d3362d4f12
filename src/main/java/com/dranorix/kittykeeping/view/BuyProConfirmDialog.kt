package com.dranorix.kittykeeping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogBuyConfirmBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * Asks before a prop or a food is bought or used. [type] 0: buy it (its price in coins; a VIP item
 * is claimed); 1: feed it to a cat; 2: place a held prop (a VIP prop asks a lapsed VIP member to
 * renew). The button calls the listener, then closes the dialog.
 */
class BuyProConfirmDialog : BaseDialog() {

    interface OnConfirmListener {
        fun onConfirm()
    }

    private lateinit var binding: DialogBuyConfirmBinding

    private var product: Product? = null

    private var type = TYPE_BUY

    private var listener: OnConfirmListener? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBuyConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        val product = product ?: return dismissAllowingStateLoss()
        binding.title.text = product.name
        when (type) {
            TYPE_BUY -> {
                binding.money.visibility = if (product.isVip) View.GONE else View.VISIBLE
                binding.money.text = product.gold.toString()
                binding.ok.text = if (product.isVip) "领取" else "购买"
            }
            TYPE_FEED -> {
                binding.money.visibility = View.GONE
                binding.ok.text = "去投喂"
            }
            else -> {
                binding.money.visibility = View.GONE
                binding.ok.text = if (product.isVip && !UserSession.isVip()) "续费会员" else "去布置"
            }
        }
        binding.ok.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val TYPE_BUY = 0
        const val TYPE_FEED = 1
        const val TYPE_PLACE = 2

        @JvmStatic
        fun newInstance(product: Product, type: Int, listener: OnConfirmListener): BuyProConfirmDialog =
            BuyProConfirmDialog().also {
                it.product = product
                it.type = type
                it.listener = listener
            }
    }
}
