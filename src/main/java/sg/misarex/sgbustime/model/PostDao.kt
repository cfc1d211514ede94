/*
 * Room generates the code that reads and writes Post rows.
 */
package sg.misarex.sgbustime.model

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface PostDao {

    @Query("SELECT * FROM post")
    fun getAll(): List<Post>

    /**
     * With Room's default conflict strategy, a duplicate id makes the insert throw.
     */
    @Insert
    fun insertAll(vararg objects: Post)
}
