package app.util

import android.text.InputFilter

/**
 * Keeps a text field to at most max characters; typing or pasting past it is cut off.
 */
class MaxLengthInputFilter(max: Int) : InputFilter.LengthFilter(max)
