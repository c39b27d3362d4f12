/*
 * Loads and deletes mailbox posts: loadPage fetches one page from the post repository on the IO
 * dispatcher and publishes its posts list through postsLiveData, while removePost deletes by id
 * without publishing anything.
 */
package com.dranorix.kittykeeping.ui.mailbox

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.data.model.PostEntity
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.page.PageDataWrapper
import app.common.core.data.repository.PostRepository
import app.util.exhaustive
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.launch

class MailboxViewModel @ViewModelInject constructor(private val postRepository: PostRepository,
                                                    dispatcherProvider: DispatcherProvider)
    : BaseViewModel(postRepository, dispatcherProvider) {

    /**
     * This field is public and reassignable. Observers receive the page's posts on success and
     * null on failure, so they have to handle null.
     */
    var postsLiveData = MutableLiveData<PageDataWrapper<PostEntity>>()

    fun getPostRepository() = postRepository

    /**
     * 加载指定页信息
     *
     */
    fun loadPage(page: Int, rowCount: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val postResult = postRepository.getPosts(page, rowCount)) {
                is Result.Success -> {
                    postsLiveData.postValue(postResult.data.posts)
                }
                is Result.Error -> {
                    postsLiveData.postValue(null)
                }
            }.exhaustive
        }
    }

    /**
     * 删除提交的post
     *
     */
    fun removePost(postId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The delete result is ignored and postsLiveData is not refreshed, so a page has to be
            // loaded again before the removal shows.
            postRepository.deletePost(postId)
        }
    }
}
