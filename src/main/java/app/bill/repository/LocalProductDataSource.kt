package app.bill.repository

import app.bill.dao.ProductDao
import com.dranorix.kittykeeping.data.model.shop.Product
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shop's catalogue of props and foods as last read from the server (table product).
 */
@Singleton
class LocalProductDataSource @Inject constructor() {

    @Inject
    lateinit var dao: ProductDao

    suspend fun saveProducts(products: List<Product>) = dao.insertAll(products)

    suspend fun getProduct(id: Int) = dao.selectById(id)
}
