/*
 * Defines the Room table row for one stop on a bus service route, with its stop order, distance
 * and first and last bus values for weekdays, Saturdays and Sundays.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class BusRoute(@PrimaryKey var id: Int,
                    var service_no: String,
                    var operator: String,
                    var direction: Int,
                    var stop_sequence: Int,
                    var bus_stop_code: String,
                    var distance: Int,
                    var wd_firstbus: String,
                    var wd_lastbus: String,
                    var sat_firstbus: String,
                    var sat_lastbus: String,
                    var sun_firstbus: String,
                    var sun_lastbus: String,
                    var created: String?,
                    var modified: String?)
