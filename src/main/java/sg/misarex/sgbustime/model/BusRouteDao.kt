/*
 * Reads and bulk-inserts BusRoute rows through Room.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface BusRouteDao {
    @Query("SELECT * FROM busroute")
    fun getAll(): List<BusRoute>

    /**
     * Under Room's default abort strategy, a repeated id fails the insert.
     */
    @Insert
    fun insertAll(vararg objects: BusRoute)
}
