/*
 * Robolectric checks that the main screen starts and tears down, and that the database stores bus
 * stops and routes and reads them back unchanged.
 */
package sg.misarex.sgbustime

import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import sg.misarex.sgbustime.model.BusRoute
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.model.database.AppDatabase
import sg.misarex.sgbustime.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensWithTheAppNameInItsToolbarAndClosesBeforeAnyFix() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("SG Bus Time", controller.get().findViewById<TextView>(R.id.title)!!.text.toString())
        // Pausing, stopping and destroying straight away runs the teardown path before any
        // location can arrive.
        controller.pause().stop().destroy()
    }

    @Test
    fun theDatabaseStoresAndReadsBackBusStopsWithTheirServicesAndBusRoutes() {
        val database = AppDatabase.getAppDataBase()!!
        // The second stop has only its code set, so the round trip also covers null columns.
        val stops = listOf(busStop("53011", 1.3510, 103.8490, "52", "54"), BusStop("2", null, null, null, null, null, null, null, null))
        val route = BusRoute(1, "52", "SBST", 1, 3, "53011", 2, "0530", "2330", "0530", "2330", "0600", "2330", null, "2026-06-01")
        offMainThread {
            database.busStopDao().insertAll(*stops.toTypedArray())
            database.busRouteDao().insertAll(route)
        }
        // Equality with the inserted objects shows that every field is stored and read back
        // intact.
        assertEquals(stops, offMainThread { database.busStopDao().getAll() })
        assertEquals(listOf(route), offMainThread { database.busRouteDao().getAll() })
        AppDatabase.destroyDataBase()
    }
}
