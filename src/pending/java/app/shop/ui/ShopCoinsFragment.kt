/*
 * Shows recharge options in a two-column grid and opens the payment screen when one is tapped.
 * bindView takes the ShopViewModel from the hosting ShopActivity and wires the adapter's click
 * listener. It then observes rechargeConfigs before calling loadConfigs, so the loaded list fills
 * the grid. When the payment screen reports success under request code 280, the fragment shows a
 * toast and asks the view model to refresh the balance. binding is set in setView and read in
 * bindView, so setView has to run first.
 */
package app.shop.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dranorix.kittykeeping.ui.shop.CoinRechargeAdapter
import app.ui.binding.ShopCoinsFragmentBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.dranorix.kittykeeping.ui.activity.PayActivity
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.shop.ShopViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener

@AndroidEntryPoint
class ShopCoinsFragment : KittyFragment() {

    private val coinAdapter: CoinRechargeAdapter = CoinRechargeAdapter(arrayListOf())
    private lateinit var binding: ShopCoinsFragmentBinding
    lateinit var viewModel: ShopViewModel

    private fun reportCoinPv(target: String) {
        MobclickAgent.onEvent(requireContext(), "mm_coin_pv", target)
    }

    private fun reportRechargeState(target: String) {
        MobclickAgent.onEvent(requireContext(), "mm_recharge_state", target)
    }

    override fun bindView(v: View) {
        // The fragment must be hosted by ShopActivity, because any other host fails this cast.
        viewModel = (activity as ShopActivity).getShopViewModel()
        coinAdapter.setOnItemClickListener(object : ItemClickListener<RechargeConfig?> {
            override fun onItemClick(itemView: View, model: RechargeConfig?, position: Int) {
                // A tap on a null model is ignored and logs no recharge event.
                if (model == null) return
                reportRechargeState("开始")
                // The recharge list's current value is cast to ArrayList; a null value is passed
                // on as null.
                PayActivity.startFromFragment(
                    this@ShopCoinsFragment, 0, model.money,
                    rechargeList = viewModel.getRechargeList().getValue() as ArrayList<out Parcelable?>?
                )
            }
        })
        binding.coinBuyList.setLayoutManager(GridLayoutManager(binding.coinBuyList.context, 2))
        binding.coinBuyList.setAdapter(coinAdapter)
        // The observer is tied to the fragment's own lifecycle, not its view lifecycle, and a null
        // list is skipped.
        viewModel.rechargeConfigs.observe(this, object : Observer<List<RechargeConfig>?> {
            override fun onChanged(rechargConfigs: List<RechargeConfig>?) {
                if (rechargConfigs == null) return
                coinAdapter.setItems(rechargConfigs)
                // Logs one mm_coin_pv event per option, labelled with its gold amount; three
                // options send three events.
                for (model in rechargConfigs) {
                    reportCoinPv(model.gold.toString())
                }
            }
        })
        viewModel.loadConfigs()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 280 && resultCode == Activity.RESULT_OK) {
            activity?.let { ToastUtils.show(it, "充值猫饼成功~") }
            viewModel.refreshBalance()
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopCoinsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
