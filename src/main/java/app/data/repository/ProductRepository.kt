package app.data.repository

import app.bill.repository.LocalProductDataSource
import app.bill.repository.UserProductDataSource
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.page.HandlerData
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import com.dranorix.kittykeeping.data.model.shop.Product
import javax.inject.Inject

/**
 * The shop and the warehouse: the catalogue by category, what the user holds, and buying with the
 * game's coins (喵饼). What the server answers is kept in the local catalogue and holdings, so the
 * home's bottom panels read the same counts.
 */
class ProductRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var localDataSource: LocalProductDataSource

    @Inject
    lateinit var userProductDataSource: UserProductDataSource

    /** The shop's categories (props, foods). */
    suspend fun getUserProducts() = dataApiDataSource.getProductCategories()

    /** The shop's products of one category. */
    suspend fun getProductsByCategory(cateId: Int): HandlerData<Product> =
        when (val page = dataApiDataSource.getProductPage(cateId, 1, PAGE_SIZE)) {
            is Result.Success -> {
                localDataSource.saveProducts(page.data.items)
                HandlerData(page.data.items)
            }
            is Result.Error -> failure(page.exception)
        }

    /** The shop's scenes, with the ways those sold for money are paid. */
    suspend fun getScenes() = dataApiDataSource.getProductPage(CATE_SCENE, 1, PAGE_SIZE)

    /** The foods the user holds (the warehouse's food page). */
    suspend fun getProducts() = getOwned(CATE_FOOD)

    /** The props the user holds (the warehouse's prop page). */
    suspend fun getHandlers() = getOwned(CATE_PROP)

    /** Everything the user holds. */
    suspend fun getCategories() = getOwned(null)

    private suspend fun getOwned(cate: Int?): HandlerData<Product> =
        when (val owned = dataApiDataSource.getOwnProducts()) {
            is Result.Success -> {
                val items = owned.data.items
                localDataSource.saveProducts(items)
                userProductDataSource.saveOwned(items)
                HandlerData(items.filter { cate == null || it.cate == cate })
            }
            is Result.Error -> failure(owned.exception)
        }

    /**
     * Buys one of the product with coins. The server takes the price off the balance (or refuses:
     * too few coins is code 10001) and the one bought is added to what the user holds.
     */
    suspend fun updateProduct(productId: Int): HandlerData<Any> =
        when (val bought = dataApiDataSource.buyProduct(productId, 1)) {
            is Result.Success -> {
                if (localDataSource.getProduct(productId) != null) {
                    userProductDataSource.addProduct(productId, 1)
                }
                HandlerData()
            }
            is Result.Error -> failure(bought.exception)
        }

    /**
     * The foods with the count the user holds of each, the cat's favourite first: the catalogue and
     * the holdings are read from the server first (the local ones stand when it can't be reached).
     */
    suspend fun getFoods(favoriteFoodId: Int): List<BottomProduct> {
        getProductsByCategory(CATE_FOOD)
        getProducts()
        return userProductDataSource.getFoods(favoriteFoodId)
    }

    /**
     * The props for the home's panel in the scene [themeName], those held first: the catalogue and
     * the holdings are read from the server first (the local ones stand when it can't be reached).
     */
    suspend fun getProps(themeName: String): List<BottomProduct> {
        getProductsByCategory(CATE_PROP)
        getHandlers()
        return userProductDataSource.getProps(themeName, PANEL_SIZE)
    }

    private fun <T> failure(e: Exception): HandlerData<T> =
        if (e is BusinessException) HandlerData(e.code, e.message ?: "") else HandlerData(-1, e.message ?: "")

    companion object {
        const val CATE_PROP = 1
        const val CATE_SCENE = 2
        const val CATE_FOOD = 3
        private const val PAGE_SIZE = 100
        private const val PANEL_SIZE = 10
    }
}
