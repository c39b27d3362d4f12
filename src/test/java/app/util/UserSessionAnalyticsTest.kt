/*
 * Checks the analytics helpers getUserType and getRegistrationDays as the user saved in
 * UserSession changes. @After clears the user, so each test begins signed out, which both helpers
 * report as the string "null".
 */
package app.util

import com.dranorix.kittykeeping.data.model.AdFree
import com.dranorix.kittykeeping.data.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserSessionAnalyticsTest {
    @After
    fun signOut() = UserSession.clearUser()

    @Test
    fun userTypeIsVipOnlyWhileTheBackendSaysTheTermIsValid() {
        assertEquals("null", getUserType())
        // The expiry date lies far in the future, yet isValid false still gives "normal".
        UserSession.saveUser(User(id = 7, adFree = AdFree(isValid = false, expireDate = "2099-01-01 00:00:00")))
        assertEquals("normal", getUserType())
        UserSession.saveUser(User(id = 7, adFree = AdFree(isValid = true, expireDate = "2099-01-01 00:00:00")))
        assertEquals("vip", getUserType())
    }

    @Test
    fun registrationDaysCountWholeDaysSinceTheServerDateAndCapAt999() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Dates are built back from the current time and formatted in the same pattern as
        // createDate.
        val daysAgo = { days: Long -> format.format(System.currentTimeMillis() - days * DateUtils2.DAY_MILLIS) }
        UserSession.saveUser(User(id = 7, createDate = daysAgo(3)))
        assertEquals("3", getRegistrationDays())
        UserSession.saveUser(User(id = 7, createDate = daysAgo(1200)))
        // 1200 days is over the cap, so the result is "999+"; a missing date gives "null".
        assertEquals("999+", getRegistrationDays())
        UserSession.saveUser(User(id = 7, createDate = null))
        assertEquals("null", getRegistrationDays())
    }

    @Test
    fun anAccountMadeLateYesterdayIsOneDayOld() {
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis() - DateUtils2.DAY_MILLIS)
        // Yesterday at 23:59:59 is less than 24 hours ago but still counts as 1, so days are
        // counted by calendar date, not by hours passed.
        UserSession.saveUser(User(id = 7, createDate = "$yesterday 23:59:59"))
        assertEquals("1", getRegistrationDays())
    }
}
