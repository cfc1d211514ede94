/*
 * Defines the Room table of bus services that BusServiceDao reads and fills, holding each row's
 * route endpoints, loop description and frequency text.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class BusService(
        @PrimaryKey var id: Int,
        var service_no: String,
        var operator: String,
        var direction: Int,
        var category: String,
        var origin_code: String,
        var destination_code: String,
        var am_peak_freq: String,
        var am_offpeak_freq: String,
        var pm_peak_freq: String,
        var pm_offpeak_freq: String,
        var loop_desc: String,
        var created: String?,
        var modified: String?
)
