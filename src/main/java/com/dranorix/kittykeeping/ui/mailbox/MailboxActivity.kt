/*
 * Pages through posts with MailboxViewModel. initData observes postsLiveData and asks for page 1,
 * and the scroll listener asks for the next page once the list hits bottom. Both paths share the
 * page, loading and hasMore fields. loading blocks a second request until a result arrives, and a
 * failed result rolls page back so the same page is asked for again. Page 1 replaces the list and
 * later pages are appended.
 */
package com.dranorix.kittykeeping.ui.mailbox

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mailbox.ui.MailboxAdapter
import app.ui.binding.MailboxBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.PostEntity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The post office: the server's posts, newest first, one page at a time. Opening an unread post
 * expands it and takes it off the server's unread list (MailboxViewModel.removePost).
 */
@AndroidEntryPoint
class MailboxActivity : Hilt_MailboxActivity() {

    private lateinit var binding: MailboxBinding

    private val viewModel: MailboxViewModel by viewModels()

    private lateinit var adapter: MailboxAdapter

    /**
     * The last page requested, counted from 1; it is raised before a request and lowered again if
     * that request fails.
     */
    private var page = 1

    private var loading = false

    /**
     * Becomes false once a page comes back shorter than PAGE_SIZE, which stops further scroll
     * loads.
     */
    private var hasMore = true

    override fun initBinding() {
        binding = MailboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        adapter = MailboxAdapter(this, ArrayList(), object : MailboxAdapter.OnItemClickListener {
            override fun onItemClick(postEntity: PostEntity) {
                viewModel.removePost(postEntity.id)
            }
        })
        binding.rlvEmail.layoutManager = LinearLayoutManager(this)
        binding.rlvEmail.adapter = adapter
        binding.rlvEmail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls; canScrollVertically(1) being false means
                // the last row is in view.
                if (dy > 0 && !loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    page++
                    viewModel.loadPage(page, PAGE_SIZE)
                }
            }
        })
    }

    override fun initData() {
        viewModel.postsLiveData.observe(this, Observer { posts ->
            // A failed load posts null (MailboxViewModel.loadPage).
            loading = false
            if (posts == null) {
                if (page > 1) page--
                ToastUtils.show(this, "加载失败，请稍后再试")
                return@Observer
            }
            if (page == 1) adapter.setItems(posts.items) else adapter.addItems(posts.items)
            // For example, 20 items keep hasMore true, while 7 items mark the last page, so
            // scrolling asks for no more.
            hasMore = posts.items.size >= PAGE_SIZE
        })
        loading = true
        viewModel.loadPage(page, PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MailboxActivity::class.java))
        }
    }
}
