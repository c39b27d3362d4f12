/*
 * Lists coin recharge packages in a two-column grid and starts a payment for the one tapped. The
 * packages come from the ShopViewModel owned by the host ShopActivity. bindView observes that list
 * and then asks for a load, and each time the list arrives it logs an analytics event per package.
 * When a payment result comes back with request code 280 and RESULT_OK, a snackbar confirms it and
 * the view model is told.
 */
package com.dranorix.kittykeeping.ui.shop

import com.dranorix.kittykeeping.KittyFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.binding.ShopCoinsFragmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.dranorix.kittykeeping.ui.activity.PayActivity
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoinsShopFragment : KittyFragment() {

    lateinit var viewModel: ShopViewModel

    private lateinit var binding: ShopCoinsFragmentBinding

    /**
     * Created with the fragment, so it outlives the view; bindView attaches it to each new
     * RecyclerView and sets its click listener again.
     */
    private val adapter: CoinRechargeAdapter = CoinRechargeAdapter(arrayListOf())
    private fun logCoinPageView(action: String) {
        //打点
        MobclickAgent.onEvent(requireContext(), "mm_coin_pv", action)
    }

    private fun logRechargeState(state: String) {
        //打点
        MobclickAgent.onEvent(requireContext(), "mm_recharge_state", state)
    }

    override fun bindView(v: View) {
        // This cast throws ClassCastException if the host activity is not a ShopActivity.
        viewModel = (activity as ShopActivity).getShopViewModel()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(a: BaseQuickAdapter<*, *>, v: View, pos: Int) {
                adapter.getItem(pos)?.let {
                    logRechargeState("开始")
                    // Logs the start state, then passes the package's money value and the view
                    // model's current payMethod to PayActivity.
                    PayActivity.startFromFragment(this@CoinsShopFragment, 0, it.money, payMethod = viewModel.payMethod)
                }
            }
        })
        binding.coinBuyList.layoutManager = GridLayoutManager(binding.coinBuyList.context, 2)
        binding.coinBuyList.adapter = adapter

        viewModel.getRechargeConfigs().observe(viewLifecycleOwner, object : Observer<List<RechargeConfig>> {
            override fun onChanged(value: List<RechargeConfig>) {
                val t: List<RechargeConfig>? = value
                // Replaces the grid contents and then logs each package's gold amount; a list
                // delivered again is logged again.
                adapter.setNewData(t)
                t?.let {
                    for (model in t) {
                        logCoinPageView(model.gold.toString())
                    }
                }

            }
        })
        // Called after observe is registered, so the loaded list reaches the observer above.
        viewModel.loadRechargeConfigs()
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCoinsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result that is not RESULT_OK, is ignored.
        if (requestCode == 280 && resultCode == Activity.RESULT_OK) {
            SnackbarUtils.show(binding.root,"充值猫饼成功~",-1)

            viewModel.onRechargeSuccess()  //支付反馈
        }
    }
}
