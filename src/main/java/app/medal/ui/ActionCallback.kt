/*
 * Declares a single no-argument callback, perform, for running one action.
 */
package app.medal.ui

interface ActionCallback {
    fun perform()
}
