/*
 * Returns a lambda that reads the activity's default view model factory when invoked.
 */
package com.dranorix.kittykeeping.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private fun ComponentActivity.VipViewModelFactory(): Function0<ViewModelProvider.Factory> = {
    defaultViewModelProviderFactory
}
