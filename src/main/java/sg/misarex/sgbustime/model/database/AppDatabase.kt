/*
 * Declares the Room database stored as SGTransport, with four entity tables and DAOs for three of
 * them. The companion keeps one shared instance: getAppDataBase builds it on demand from the
 * application context, and destroyDataBase closes it and clears the field, so a later
 * getAppDataBase call builds a fresh one.
 */
package sg.misarex.sgbustime.model.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import sg.misarex.sgbustime.base.AppApplication
import sg.misarex.sgbustime.model.BusRoute
import sg.misarex.sgbustime.model.BusRouteDao
import sg.misarex.sgbustime.model.BusService
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.model.BusStopDao
import sg.misarex.sgbustime.model.Post
import sg.misarex.sgbustime.model.PostDao

/**
 * Room compares this with the schema version on disk; raising it without a matching migration
 * makes opening the database fail.
 */
const val VERSION_NUMBER = 4

@Database(
    entities = [Post::class, BusStop::class, BusRoute::class, BusService::class],
    version = VERSION_NUMBER
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun postDao(): PostDao

    abstract fun busStopDao(): BusStopDao

    abstract fun busRouteDao(): BusRouteDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null

        fun getAppDataBase(): AppDatabase? {
            if (INSTANCE == null) {
                // The null check is repeated inside the lock, so two threads never each build a
                // database.
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) INSTANCE =
                            Room.databaseBuilder(
                                    AppApplication.appContext,
                                    AppDatabase::class.java,
                                    "SGTransport"
                            ).build()
                }
            }
            return INSTANCE
        }

        /**
         * Closes the open database and drops the reference; the next call builds a new one.
         */
        fun destroyDataBase() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
