/*
 * Defines the Room table of bus stops, each with a code, road, description, coordinates and a list
 * of bus service strings.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import sg.misarex.sgbustime.utils.StringListConverters

@Entity
@TypeConverters(StringListConverters::class)
data class BusStop(@PrimaryKey var id: String,
                   var bus_stop_code: String?,
                   var road_name: String?,
                   var description: String?,
                   var bus_services: List<String>?,
                   var latitude: Double?,
                   var longitude: Double?,
                   var created: String?,
                   var modified: String?
)
