package com.dranorix.kittykeeping.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The view-model factory of a screen that joins the graph: its own (Hilt) default factory. */
object ReviewRepositoryProvider {

    @JvmStatic
    fun provideViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
