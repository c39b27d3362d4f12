package app.util

import android.app.Activity
import com.library.zt.ad.PlacementParams
import com.library.zt.ad.RewardVideoAd
import com.library.zt.ad.listener.RewardVideoAdListener

/** Shows the reward video of one placement (page, location); the listener hears it shown, rewarded and closed. */
object AdHelper {

    fun loadRewardVideo(activity: Activity?, page: String, location: String, listener: RewardVideoAdListener) {
        activity ?: return
        RewardVideoAd(PlacementParams().setPage(page).setLocation(location), listener).loadAd(activity)
    }
}
