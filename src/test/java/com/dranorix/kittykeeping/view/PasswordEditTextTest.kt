/*
 * Types five digits into a PasswordEditText and checks that it keeps the first four and reports
 * the password once. The listener records each report, so a report per digit or a second report
 * would show in the list.
 */
package com.dranorix.kittykeeping.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordEditTextTest {
    @Test
    fun reportsThePasswordOnceItsLastDigitIsTyped() {
        val field = PasswordEditText(RuntimeEnvironment.getApplication())
        val reported = mutableListOf<String>()
        field.setOnPasswordListener(object : PasswordEditText.OnPasswordListener {
            override fun onPasswordComplete(password: String) { reported.add(password) }
        })
        // The fifth digit is refused: the text stays 1234 and no further report follows.
        for (digit in "12345") field.append(digit.toString())
        assertEquals("1234", field.text.toString())
        assertEquals(listOf("1234"), reported)
    }
}
