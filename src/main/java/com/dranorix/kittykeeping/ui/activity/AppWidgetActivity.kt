package com.dranorix.kittykeeping.ui.activity

import android.app.Activity
import android.os.Bundle
import com.dranorix.kittykeeping.ui.guide.SplashAct.Companion.launch

/**
 * Where a home-screen widget's click lands: its ACTION (the screen to open) goes on through the
 * splash (status 2), which opens it in the running app or after sign-in; this screen closes at once.
 */
class AppWidgetActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch(2, intent.getStringExtra("ACTION"))
        finish()
    }
}
