package app.bill.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for text lists (a cat's tickling lines): stored as a JSON array, so a comma
 * inside a line survives; null or empty text reads back as an empty list.
 */
class StringListConverter {

    private val gson = Gson()

    @TypeConverter
    fun convertToDatabase(list: List<String>?): String = gson.toJson(list ?: emptyList<String>())

    @TypeConverter
    fun convertToEntity(value: String?): MutableList<String> =
        if (value.isNullOrEmpty()) ArrayList()
        else gson.fromJson(value, object : TypeToken<ArrayList<String>>() {}.type)
}
