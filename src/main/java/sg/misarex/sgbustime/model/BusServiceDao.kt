/*
 * Declares the Room queries for the BusService table: load every row, or insert several rows in
 * one call.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface BusServiceDao {
    @Query("SELECT * FROM BusService")
    fun getAll(): List<BusService>

    /**
     * With no conflict strategy given, Room aborts and throws when an inserted id already exists.
     */
    @Insert
    fun insertAll(vararg objects: BusService)
}
