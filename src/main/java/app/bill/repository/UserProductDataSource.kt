package app.bill.repository

import app.bill.dao.UserProductDao2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The props and foods the user holds (table user_product).
 */
@Singleton
class UserProductDataSource @Inject constructor() {

    @Inject
    lateinit var dao: UserProductDao2

    /** One of the product used up: its count goes down by one, never below 0. */
    suspend fun markProductUsed(productId: Int) = dao.reduce(productId)
}
