package app.util

/** Pages the app ships for the channel it was built for. */
object ChannelUtil {

    /** The bill-import tutorial: how to export a bill file from each source and share it to the app. */
    @JvmStatic
    fun importTutorialUrl(): String = "file:///android_asset/import_bill_tutorial.html"
}
