package sg.misarex.sgbustime.utils

import android.arch.persistence.room.TypeConverter

import com.google.gson.Gson

/**
 * Stores a list of strings as one JSON array text column.
 */
class StringListConverters {
    @TypeConverter
    fun fromString(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, Array<String>::class.java).toList() }

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { Gson().toJson(it) }
}
