package app.bill.repository

import app.bill.dao.ShoppingListDao
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shopping lists kept on the device (table shopping_entity) and the list templates (table
 * shopping_temp_entity). state 1 marks a list the server has.
 */
@Singleton
class ShoppingListDataSource @Inject constructor() {

    @Inject
    lateinit var dao: ShoppingListDao

    /** The lists the user sees, deleted ones left out. */
    suspend fun getShoppingLists() = dao.selectShoppingLists()

    suspend fun getAllShoppingLists() = dao.selectAllShoppingLists()

    /** The lists with a change the server does not have yet. */
    suspend fun getUnsyncedShoppingLists() = dao.selectUnsynced()

    suspend fun insertShoppingList(entity: ShoppingListEntity) = dao.insertShoppingList(entity)

    suspend fun insertShoppingLists(list: List<ShoppingListEntity>) = dao.insertShoppingLists(list)

    suspend fun updateShoppingLists(list: List<ShoppingListEntity>) = dao.updateShoppingLists(list)

    suspend fun removeShoppingLists(list: List<ShoppingListEntity>) = dao.deleteShoppingLists(list)

    /**
     * Marks the list deleted for the next upload: 4 when the server never had it (state 0), else 3.
     * Gives the number of lists marked (0 when none of that client id is shown).
     */
    suspend fun deleteShoppingListByClientId(clientId: Long): Int {
        val lists = dao.selectShoppingLists().filter { it.clientId == clientId }
        lists.forEach {
            it.state = if (it.state == 0) 4 else 3
            it.updateDate = System.currentTimeMillis()
        }
        return if (lists.isEmpty()) 0 else dao.updateShoppingLists(lists)
    }

    /** Marks the lists the server now has (new or changed ones just uploaded) as synced: state 1. */
    suspend fun deleteShoppingListsByClientIds(clientIds: List<Long>): Int {
        val lists = dao.selectAllShoppingLists().filter { it.clientId in clientIds }
        lists.forEach { it.state = 1 }
        return if (lists.isEmpty()) 0 else dao.updateShoppingLists(lists)
    }

    suspend fun getShoppingListTemps() = dao.selectTemps()

    suspend fun insertShoppingListTemps(list: List<ShoppingListTempEntity>) = dao.insertTemps(list)

    suspend fun clearShoppingListTemps() = dao.clearTemps()
}
