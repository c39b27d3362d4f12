/*
 * Order repository that forwards order status queries and order creation to the inherited general
 * API source and returns its Result unchanged.
 */
package app.repository

import com.dranorix.kittykeeping.data.model.CreateOrderResult
import com.dranorix.kittykeeping.data.model.OrderResult
import com.dranorix.kittykeeping.data.model.Result
import javax.inject.Inject

/** Order 相关 */
class OrderRepository @Inject constructor() : BaseRepository() {

    /**
     * 查询订单状态
     */
    suspend fun queryOrder(orderId: String): Result<OrderResult> {
        return dataApiDataSource.queryOrder(orderId)
    }

    /**
     * 从服务器创建订单
     */
    suspend fun createOrder(money: Double, method: Int, type: Int, orderSource: String?, productId: Int = 0): Result<CreateOrderResult> {
        // productId is passed as 0 when callers omit it.
        return dataApiDataSource.createOrder(money, method, type, orderSource, productId)
    }

}
