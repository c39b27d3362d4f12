/*
 * Builds a lambda that fetches the activity's view model store each time it runs.
 */
package com.dranorix.kittykeeping.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private fun ComponentActivity.WebViewViewModelStore(): Function0<ViewModelStore> = {
    viewModelStore
}
