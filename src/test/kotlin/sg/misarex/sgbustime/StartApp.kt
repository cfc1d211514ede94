package sg.misarex.sgbustime

import android.support.v7.widget.RecyclerView
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import sg.misarex.sgbustime.ui.MainActivity
import sg.misarex.sgbustime.ui.customView.BusServicesView
import sg.misarex.sgbustime.utils.Util

/**
 * The README's start: opens the app, as the launcher does, against the stand-in server, and prints
 * what its first screen shows. It does only the phone's part: Play services present, the location
 * permission granted, a phone-sized screen, the device's location and the address that the
 * geocoder finds for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Util.permissions)
        val activity = startWithLocation(MainActivity::class.java, location(1.3510, 103.8480)).get()
        idleUntil { shadowOf(activity.application).peekNextStartedService() != null }
        answerAddress(activity, "Bishan Rd, Singapore")
        val list = activity.findViewById<RecyclerView>(R.id.busStopList)!!
        idleUntil { list.childCount > 0 }

        println(activity.findViewById<TextView>(R.id.title)!!.text)
        println("You are at: " + activity.findViewById<TextView>(R.id.currentLocation)!!.text)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val services = row.findViewById<BusServicesView>(R.id.busServices)!!
            println(listOf(R.id.busStopCode, R.id.description, R.id.roadName, R.id.distance)
                .joinToString("  ") { row.findViewById<TextView>(it)!!.text } +
                "  services: " + (0 until services.childCount).joinToString(" ") { (services.getChildAt(it) as TextView).text })
        }
    }
}
