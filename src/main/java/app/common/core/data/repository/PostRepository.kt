package app.common.core.data.repository

import app.repository.BaseRepository
import javax.inject.Inject

/**
 * The post office (邮局): the server's posts, a page at a time, and taking a post off the list
 * once it has been read.
 */
class PostRepository @Inject constructor() : BaseRepository() {

    suspend fun getPosts(page: Int, rowCount: Int) = dataApiDataSource.getPosts(page, rowCount)

    suspend fun deletePost(postId: Int) = dataApiDataSource.readPost(postId)
}
