package app.bill.converter

import androidx.room.TypeConverter
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for the images column of bills and borrow: the list is stored as JSON text, and
 * a null or empty column reads back as null.
 */
class BillImgConverter {

    private val gson = Gson()

    @TypeConverter
    fun imagesToString(images: ArrayList<BillImg>?): String? =
        if (images == null) null else gson.toJson(images)

    @TypeConverter
    fun stringToImages(json: String?): ArrayList<BillImg>? =
        if (json.isNullOrEmpty()) null
        else gson.fromJson(json, object : TypeToken<ArrayList<BillImg>>() {}.type)
}
