/*
 * Holds a title, a theme name, a confirm label that defaults to 是的!, and an optional click
 * listener.
 */
package app.medal.ui

import android.view.View

data class RewardThemeModel(
        val title : String,
        val themeName : String,
        val ok : String = "是的!",
        val listener: View.OnClickListener?
) {

}
