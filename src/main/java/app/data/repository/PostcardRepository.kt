/*
 * Fetches postcards from dataApiDataSource, either by a given order or all of them, and regroups
 * the flat list into pages of two. Both methods share the same pairing loop and differ only in
 * which call they make. A failure, a null list and an empty list all come back as an empty list,
 * so callers cannot tell an error from having no postcards.
 */
package app.data.repository

import com.dranorix.kittykeeping.data.model.Postcard
import com.dranorix.kittykeeping.data.model.Result

import javax.inject.Inject

import app.repository.BaseRepository

class PostcardRepository @Inject constructor(
) : BaseRepository() {

    suspend fun loadPostcardPairs(
        order: Int
    ): List<List<Postcard>> {
        when (val result = dataApiDataSource.getPostcardList(order)) {
            is Result.Success -> {
                val postcardList = result.data
                val list = postcardList.list ?: return ArrayList()
                if (list.isEmpty()) {
                    return ArrayList()
                }

                // 每两张明信片分为一页
                return mutableListOf<MutableList<Postcard>>().apply {
                    // Steps by two, so 5 cards give i = 0, 2, 4 and pages [0,1], [2,3], [4].
                    for (i in list.indices step 2) {
                        val page = mutableListOf<Postcard>()
                        if (i <= list.size - 1) {
                            page.add(list[i])
                        }
                        // Guards the last page: with an odd count the final index has no partner,
                        // so that page holds one card.
                        if (i + 1 <= list.size - 1) {
                            page.add(list[i + 1])
                        }
                        add(page)
                    }
                }
            }
            else -> {
                return ArrayList()
            }
        }
    }

    suspend fun loadAllPostcardPairs(): List<List<Postcard>> {
        when (val result = dataApiDataSource.getAllPostcardList()) {
            is Result.Success -> {
                val postcardList = result.data
                val list = postcardList.list ?: return ArrayList()
                if (list.isEmpty()) {
                    return ArrayList()
                }
                // 每两张明信片分为一页
                return mutableListOf<MutableList<Postcard>>().apply {
                    // Same pairing as loadPostcardPairs; a change to the page size must be made in
                    // both methods.
                    for (i in list.indices step 2) {
                        val page = mutableListOf<Postcard>()
                        if (i <= list.size - 1) {
                            page.add(list[i])
                        }
                        if (i + 1 <= list.size - 1) {
                            page.add(list[i + 1])
                        }
                        add(page)
                    }
                }
            }
            else -> {
                return ArrayList()
            }
        }
    }
}
