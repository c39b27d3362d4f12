package app.bill.repository

import app.bill.dao.UserProductDao2
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.UserProduct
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

    /** [count] more of the product held (a purchase). */
    suspend fun addProduct(productId: Int, count: Int) {
        val held = dao.selectByProductId(productId)
        if (held == null) {
            dao.insert(UserProduct(productId, count))
        } else {
            held.count += count
            dao.update(held)
        }
    }

    /** The server's list of what the user holds replaces the local one. */
    suspend fun saveOwned(products: List<Product>) {
        dao.delete(products.map { it.id })
        for (product in products) {
            val held = dao.selectByProductId(product.id)
            if (held == null) {
                dao.insert(UserProduct(product.id, product.count))
            } else if (held.count != product.count) {
                held.count = product.count
                dao.update(held)
            }
        }
    }

    /** The foods of the catalogue with the count held of each, the cat's favourite first. */
    suspend fun getFoods(favoriteFoodId: Int) = dao.getFoodsAllAndOwned(favoriteFoodId)

    /**
     * The props of the home's panel for the scene [themeName]: those held first, then up to [size]
     * made for the scene, then up to [size] others, the last two not held.
     */
    suspend fun getProps(themeName: String, size: Int) =
        dao.getPropsOwned() + dao.getFitThemeProps(themeName, size) + dao.getPropsNotOwned(themeName, size)
}
