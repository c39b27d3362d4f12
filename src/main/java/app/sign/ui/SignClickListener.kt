/*
 * Defines one no-argument callback that implementers supply to handle a sign click.
 */
package app.sign.ui

interface SignClickListener {
    fun onSignClick()
}
