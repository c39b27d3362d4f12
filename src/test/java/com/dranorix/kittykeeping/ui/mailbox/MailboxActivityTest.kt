/*
 * Signs in, builds the home, and opens the mailbox from the personal-centre entry. It then waits
 * for three posts in the adapter and three laid-out rows. It taps the first row and polls the
 * server until post 3 reads as read, then checks that the other two posts are still unread.
 */
package com.dranorix.kittykeeping.ui.mailbox

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.youqi.miaomiao.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.dranorix.kittykeeping.openMineFunction
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.waitFor

/** The post office (the personal centre's 喵喵邮局) lists the server's posts; opening an unread one takes it off the unread list. */
@RunWith(RobolectricTestRunner::class)
class MailboxActivityTest {

    /**
     * Each test instance runs its own backend on a free port, with the base URL set before the
     * body.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()


    @Test
    fun listsThePostsAndOpeningOneMarksItRead() {
        val signIn = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((signIn as Result.Success).data)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(MailboxActivity::class.java, openMineFunction(home, "喵喵邮局")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rlv_email)
        // The adapter count comes first, then the child count, so the tap below hits a bound,
        // laid-out row.
        waitFor { list.adapter?.itemCount == 3 }
        waitFor { list.childCount == 3 }

        // The first row shown is the post with id 3, which is why the polling below looks for that
        // id.
        list.getChildAt(0).performClick()
        waitFor {
            // The read state is checked on the server and not in the list, so the poll only passes
            // once the mark has been sent.
            val page = runBlocking { AppContext().getPosts(1, 20) } as Result.Success
            page.data.posts.items.first { it.id == 3 }.haveRead
        }
        val page = runBlocking { AppContext().getPosts(1, 20) } as Result.Success
        // The two other posts, in server order, must stay unread, so opening one post does not
        // mark them all.
        assertEquals(listOf(false, false), page.data.posts.items.filter { it.id != 3 }.map { it.haveRead })
    }
}
