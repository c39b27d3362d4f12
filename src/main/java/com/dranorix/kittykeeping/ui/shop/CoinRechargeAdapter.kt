/*
 * Binds each recharge option to a shop coin row, showing the coin amount with a unit label, the
 * price to two decimals, a gift badge for a positive bonus and an icon picked by row position. The
 * icon table and the formatter are built once per adapter and reused on every bind.
 */
package com.dranorix.kittykeeping.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.youqi.miaomiao.R
import java.math.BigDecimal
import java.text.DecimalFormat

class CoinRechargeAdapter(dataSet: List<RechargeConfig>): BaseQuickAdapter<RechargeConfig, BaseViewHolder>(R.layout.item_shop_coin, dataSet) {
    val imgRes = arrayOf(R.drawable.ic_shop_coin_600,
        R.drawable.ic_shop_coin_1350,
        R.drawable.ic_shop_coin_2100,
        R.drawable.ic_shop_coin_2980,
        R.drawable.ic_shop_coin_7888,
        R.drawable.ic_shop_coin_11888
    )

    val decimalFormater = DecimalFormat("0.00")

    override fun convert(helper: BaseViewHolder, config: RechargeConfig?) {
        // If config is null, the string template prints "null" before the unit label.
        helper.setText(R.id.coins, "${config?.gold} 喵饼")
        config?.money?.let {
            // The pattern always keeps two decimals, so a money value of 6 shows as 6.00 and 12.5
            // as 12.50.
            helper.setText(R.id.money, "·¥ ${decimalFormater.format(BigDecimal(it))}·")
        }

        val presentCoin = config?.presentGold
        // Copying the bonus into a local val allows the smart cast, and a zero or missing bonus
        // hides the badge.
        if (presentCoin != null && presentCoin > 0) {
            helper.setVisible(R.id.present, true)
            // The non-null assertion holds because a non-null presentCoin means config was
            // non-null.
            helper.setText(R.id.present, "赠送\n${config!!.presentGold}")
        } else {
            helper.setVisible(R.id.present, false)
        }

        // Coin images repeat when there are more items than images
        val position = helper.adapterPosition
        // With six images, position 7 gives 7 % 6 = 1 and reuses the second icon.
        helper.setImageResource(R.id.coinsImg, imgRes[position % imgRes.size])
    }
}
