package app.listener

/** The home menu's entries (MainMenuView): each tap reaches the home, which opens the page. */
interface MainMenuListener {
    fun onThemeClick()
    fun onWarehouseClick()
    fun onCatClick()
    fun onAlbumClick()
    fun onOutClick()
    fun onAchievementClick()
    fun onShopClick()
    fun onScreenshotClick()
}
