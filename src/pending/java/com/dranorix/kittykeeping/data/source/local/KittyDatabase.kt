/*
 * Declares a separate version-1 Room database over Cat, Bill and ThemeHistory, with Converters
 * applied to all three and three Dao accessors. It shares the class name, not the package, of the
 * main database.
 */
package com.dranorix.kittykeeping.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dranorix.kittykeeping.data.model.Bill
import com.dranorix.kittykeeping.data.model.Cat
import com.dranorix.kittykeeping.data.model.ThemeHistory

/**
 * SQLite Database, 提供各类 Dao
 */
@Database(entities = [Cat::class, Bill::class, ThemeHistory::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class KittyDatabase : RoomDatabase() {

    abstract fun catsDao(): CatsDao

    abstract fun BillDao(): BillDao

    abstract fun historyDao(): ThemeHistoryDao
}
