/*
 * Declares the Room queries for the BusStop table: load every stop, or insert several at once.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface BusStopDao {
    /**
     * SQLite table names ignore case, so busStop matches the BusStop entity's table.
     */
    @Query("SELECT * FROM busStop")
    fun getAll(): List<BusStop>

    @Insert
    fun insertAll(vararg busStops: BusStop)
}
