package com.dranorix.kittykeeping.ui.activity

import android.app.Activity
import android.os.Bundle
import com.dranorix.kittykeeping.ui.guide.SplashAct.Companion.launch

/**
 * Where a tapped push message lands (the vendor channel): the message's ACTION (the screen to
 * open) goes on through the splash (status 2); this screen closes at once.
 */
class MfrMessageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch(2, intent.getStringExtra("ACTION"))
        finish()
    }
}
