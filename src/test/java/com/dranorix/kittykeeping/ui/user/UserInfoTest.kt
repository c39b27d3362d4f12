/*
 * Checks the profile screen against a device-signed-in session on its own LocalBackend. profile
 * builds UserInfoAct and settles it, so its calls have had time to finish before a test taps
 * anything. One test renames and reads the new name after a pause and resume. One logs out and
 * checks the cleared session and the sign-in screen. One starts a WeChat binding without WeChat on
 * the device.
 */
package com.dranorix.kittykeeping.ui.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.share.dialog.logout.LogoutDialogFragment
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.view.LoadingDialog
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The profile page as a signed-in user uses it: rename, log out, bind WeChat. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    private lateinit var backend: LocalBackend

    @Before
    fun signIn() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
        val user = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((user as Result.Success<User>).data)
    }

    @After
    fun stop() {
        UserSession.clearUser()
        backend.stop()
    }

    private fun settle() {
        // Fifty idle rounds with 20 ms sleeps, about a second, let work from other threads post
        // back; a last idle runs what the final sleep let in.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun profile(): ActivityController<UserInfoAct> =
        Robolectric.buildActivity(UserInfoAct::class.java).setup().also { settle() }

    @Test
    fun aNewNameShowsOnTheProfile() {
        val controller = profile()
        val info = controller.get()
        // constraintLayout7 is the row that starts the rename screen.
        info.findViewById<View>(R.id.constraintLayout7).performClick()
        val started = shadowOf(info).nextStartedActivity
        val rename = Robolectric.buildActivity(UpdateNameActivity::class.java, started).setup().get()
        rename.findViewById<EditText>(R.id.editText).setText("小白")
        rename.findViewById<View>(R.id.button).performClick()
        settle()
        // The rename screen closes itself once the new name is saved.
        assertTrue(rename.isFinishing)

        // The profile is paused and resumed before its name is read.
        controller.pause().resume()
        settle()
        assertEquals("小白", info.findViewById<TextView>(R.id.textView15).text.toString())
    }

    @Test
    fun loggingOutClearsTheSessionAndReturnsToSignIn() {
        val info = profile().get()
        // textView72 opens the logout dialog, and textView79 inside it confirms.
        info.findViewById<View>(R.id.textView72).performClick()
        settle()
        val dialog = info.supportFragmentManager.fragments.first { it is LogoutDialogFragment }
        dialog.requireView().findViewById<View>(R.id.textView79).performClick()
        settle()
        // A cleared session reports user id 0.
        assertEquals(0, UserSession.currentUserId())
        assertEquals(LoginActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)
        assertTrue(info.isFinishing)
    }

    @Test
    fun bindingWeChatWithoutWeChatOnThePhoneLeavesNoLoadingDialog() {
        val info = profile().get()
        // No package for WeChat is installed in this test, so binding has to stop at the toast and
        // leave no loading dialog behind.
        info.findViewById<View>(R.id.tv_wechat_name).performClick()
        settle()
        assertEquals("请安装微信后再试哦", ShadowToast.getTextOfLatestToast())
        assertTrue(info.supportFragmentManager.fragments.none { it is LoadingDialog })
    }
}
