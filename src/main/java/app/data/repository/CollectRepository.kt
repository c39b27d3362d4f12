/*
 * Wraps the hang-up collection, today's collection and postcard-share server calls in suspend
 * methods. Each forwards to dataApiDataSource and returns its Result unchanged.
 */
package app.data.repository

import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TodayCollect
import com.dranorix.kittykeeping.data.model.WindCollect

import javax.inject.Inject

import app.repository.BaseRepository

/**
 * 挂机收集仓库
 */
class CollectRepository @Inject constructor() : BaseRepository() {
    /**
     * 获取挂机收集结果
     */
    suspend fun getWindCollect(watchVideo: Int): Result<WindCollect> {
        // watchVideo is passed through as is, with no range check in this layer.
        return dataApiDataSource.getWindCollect(watchVideo)
    }

    /**
     * Reports a shared postcard; the server pays the share reward.
     */
    suspend fun sharePostcard(postcardId: Int): Result<Any> {
        return dataApiDataSource.sharePostcard(postcardId)
    }

    /**
     * 获取今日收集数据
     */
    suspend fun getTodayCollect(): Result<TodayCollect> {
        return dataApiDataSource.getTodayCollect()
    }
}
