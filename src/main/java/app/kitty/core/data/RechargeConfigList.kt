package app.kitty.core.data

import com.dranorix.kittykeeping.data.model.RechargeConfig

/** A new set of VIP plans for the scheme list; none when the server sent none. */
class RechargeConfigList(val configs: List<RechargeConfig>?)
