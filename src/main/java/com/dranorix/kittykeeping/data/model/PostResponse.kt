/*
 * Wraps the paged post list that Gson reads from the posts key.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName
import com.dranorix.kittykeeping.data.model.page.PageDataWrapper

class PostResponse(
	@SerializedName("posts")
	val posts: PageDataWrapper<PostEntity>
)
