package app.bill.converter

import androidx.room.TypeConverter

/**
 * Room converter for id lists: stored as the numbers joined by commas ("1,2,3"); an empty list is
 * stored as "" and reads back empty, and a text that is not a number is skipped.
 */
class IntListConverter {

    @TypeConverter
    fun convertToDatabase(list: List<Int>?): String = list?.joinToString(",") ?: ""

    @TypeConverter
    fun convertToEntity(value: String?): List<Int> =
        value?.split(',')?.mapNotNull { it.trim().toIntOrNull() } ?: ArrayList()
}
