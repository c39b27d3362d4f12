/*
 * Declares the app's main Room database: its entity tables, the converters shared by all of them,
 * and an abstract accessor for each Dao, which Room implements in generated code. Because
 * exportSchema is false, no schema file is written. Any change to the entities list or their
 * fields requires raising version and giving the database builder a migration or a destructive
 * fallback. Otherwise Room throws when opening an existing database file.
 */
package com.dranorix.kittykeeping.data.source.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.bill.converter.BillImgConverter
import app.bill.converter.IntListConverter
import app.bill.converter.StringListConverter
import app.bill.dao.BillBookDao
import app.bill.dao.BillDao
import app.bill.dao.BorrowDao
import app.bill.dao.FundAccountDao
import app.bill.dao.BudgetDao
import app.bill.dao.CatBaseDao
import app.bill.dao.CatDao
import app.bill.dao.CateDao
import app.bill.dao.CateLabelDao
import app.bill.dao.DefaultFundDao
import app.bill.dao.ExchangeRateDao
import app.bill.dao.GoodsTempDao
import app.bill.dao.ProductDao
import app.bill.dao.SaveMoneyPlanDao
import app.bill.dao.SaveMoneyPlanItemDao
import app.bill.dao.ThemeDao
import app.bill.dao.TimeBillDao
import app.bill.dao.ShoppingListDao
import app.bill.dao.TransferAccountDao
import app.bill.dao.UserCatDao
import app.bill.dao.UserCatDao2
import app.bill.dao.UserProductDao
import app.bill.dao.UserProductDao2
import app.bill.dao.UserWardrobeDao
import app.bill.dao.WardrobeDao
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.Budget
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.CateLabel
import com.dranorix.kittykeeping.data.model.DefaultFundEntity
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.data.model.TransferAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.UserWardrobe
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.UserProduct
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import com.dranorix.kittykeeping.data.model.theme.UserTheme

/**
 * SQLite Database, 提供各类 Dao
 *
 * Schema version 27 with 24 tables; KittyDatabase_Impl creates and checks them and builds each Dao.
 */
@Database(
    entities = [Bill::class, CateLabel::class, Cate::class, BillBook::class, Budget::class, ExchangeRate::class,
        FundAccountEntity::class, DefaultFundEntity::class, BorrowEntity::class, CatDaoEntity::class, Wardrobe::class,
        UserWardrobe::class, UserTheme::class, UserCat::class, Product::class, UserProduct::class, TimedBill::class,
        SaveMoneyPlanEntity::class, SaveMoneyPlanItemEntity::class, TransferAccountEntity::class,
        ShoppingListEntity::class, ShoppingListTempEntity::class, GoodsEntity::class, GoodsTempEntity::class],
    version = 27,
    exportSchema = false
)
/**
 * Declared on the database, these converters apply to every entity and Dao here. A field of a type
 * that one of them handles can therefore be stored without a converter on the entity itself.
 */
@TypeConverters(BillImgConverter::class, IntListConverter::class, StringListConverter::class)
abstract class KittyDatabase : RoomDatabase() {

    /**
     * Room implements each accessor, and its generated code creates the Dao once per database
     * instance and returns that same object on later calls.
     */
    abstract fun billDao(): BillDao

    abstract fun cateLabelDao(): CateLabelDao

    abstract fun cateDao(): CateDao

    abstract fun budgetDao(): BudgetDao

    abstract fun billBookDao(): BillBookDao

    abstract fun exchangeRateDao(): ExchangeRateDao

    /** fund_account */
    abstract fun fundAccountDao(): FundAccountDao

    abstract fun defaultFundDao(): DefaultFundDao

    abstract fun borrowDao(): BorrowDao

    abstract fun catDao(): CatDao

    abstract fun userCatDao(): UserCatDao

    /** goods and goods_temp */
    abstract fun goodsTempDao(): GoodsTempDao

    /**
     * Room checks each Dao query at compile time against the tables declared in entities. A Dao
     * whose name matches no entity, like this one, compiles only if its queries use tables listed
     * there.
     */
    abstract fun catBaseDao(): CatBaseDao

    /** user_theme */
    abstract fun themeDao(): ThemeDao

    abstract fun userCatDao2(): UserCatDao2

    abstract fun userProductDao2(): UserProductDao2

    abstract fun saveMoneyPlanItemDao(): SaveMoneyPlanItemDao

    /** shopping_entity and shopping_temp_entity */
    abstract fun shoppingListDao(): ShoppingListDao

    abstract fun productDao(): ProductDao

    abstract fun userProductDao(): UserProductDao

    /** transfer */
    abstract fun transferAccountDao(): TransferAccountDao

    abstract fun wardrobeDao(): WardrobeDao

    abstract fun userWardrobeDao(): UserWardrobeDao

    abstract fun timeBillDao(): TimeBillDao

    abstract fun saveMoneyPlanDao(): SaveMoneyPlanDao
}
