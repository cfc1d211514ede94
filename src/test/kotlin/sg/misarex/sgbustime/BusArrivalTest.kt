/*
 * Robolectric tests of the arrival screen for one stop. A mock server answers both the nearby stop
 * list and the arrival calls; each test opens stop 53011 from the list and then reads the service
 * rows. Every arrival request is recorded, so tests can check its query and count the calls.
 * Permissions are granted before each test, and the server and database are torn down after it.
 */
package sg.misarex.sgbustime

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import sg.misarex.sgbustime.model.database.AppDatabase
import sg.misarex.sgbustime.model.ltaModel.LtaBusArrivalResponse
import sg.misarex.sgbustime.model.ltaModel.LtaBusService
import sg.misarex.sgbustime.model.ltaModel.LtaNextBus
import sg.misarex.sgbustime.ui.MainActivity
import sg.misarex.sgbustime.utils.Util

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class BusArrivalTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity
    /**
     * Entries are added from the server's thread while holding a lock on the list itself.
     */
    private val arrivalRequests = mutableListOf<RecordedRequest>()

    @Before
    fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Util.permissions)

    @After
    fun stop() {
        server.shutdown()
        AppDatabase.destroyDataBase()
    }

    /**
     * The extra 30 seconds keeps whole minutes steady. minutesBetween truncates, so a time 5 min
     * 30 s ahead still reads 5 min after a few seconds of test time.
     */
    private fun inMinutes(minutes: Int) = DateTime.now().plusMinutes(minutes).plusSeconds(30).toString()

    /**
     * A null time means there is no such bus, which leaves that slot of the service null.
     */
    private fun bus(time: String?) = time?.let { LtaNextBus(it, "1.35", "103.84", "SEA", "WAB", "SD") }

    private fun service(number: String, first: String?, second: String?, third: String?) =
        LtaBusService(number, "SBST", bus(first), bus(second), bus(third))

    /** Opens stop 53011 from the nearby list, with the arrivals server answering arrivals. */
    private fun openStop(arrivals: () -> MockResponse) {
        server = serve {
            // Arrival calls go to the arrivals lambda. Any other request gets a page holding only
            // stop 53011, 0.001° of longitude east of the device.
            if (it.requestUrl.encodedPath() == "/ltaodataservice/BusArrivalv2") {
                synchronized(arrivalRequests) { arrivalRequests.add(it) }
                arrivals()
            } else {
                json(page(listOf(busStop("53011", 1.3510, 103.8490, "52"))))
            }
        }
        activity = startWithLocation(MainActivity::class.java, location(1.3510, 103.8480)).get()
        val list = activity.findViewById<RecyclerView>(R.id.busStopList)!!
        // Waits for the single row and opens it. It then waits for an arrival request and for the
        // progress bar to be hidden, so the screen has its answer.
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idleUntil { arrivalRequests.isNotEmpty() && activity.findViewById<View>(R.id.progressBar)?.visibility == View.GONE }
    }

    private fun rows(): List<List<String>> {
        val list = activity.findViewById<RecyclerView>(R.id.busServiceList)!!
        // Gives one entry per visible row: the service number, then its first, second and third
        // arrival texts.
        return (0 until list.childCount).map { i ->
            listOf(R.id.serviceNo, R.id.nextBusArrival, R.id.nextBusArrival2, R.id.nextBusArrival3)
                .map { list.getChildAt(i).findViewById<TextView>(it)!!.text.toString() }
        }
    }

    private val errorMsg get() = activity.findViewById<TextView>(R.id.errorMsg)!!

    @Test
    fun openingAStopShowsItsServicesWithTheirNextBusesInMinutes() {
        openStop { json(LtaBusArrivalResponse("53011", listOf(service("52", inMinutes(5), inMinutes(12), inMinutes(20))))) }
        idleUntil { rows().isNotEmpty() }

        assertEquals("53011", arrivalRequests.single().requestUrl.queryParameter("BusStopCode"))
        assertEquals("", arrivalRequests.single().getHeader("AccountKey"))
        assertEquals(listOf("53011", "Road 53011", "Stop 53011"),
            listOf(R.id.busStopCode, R.id.roadName, R.id.description).map { activity.findViewById<TextView>(it)!!.text.toString() })
        // Each time had 30 s to spare, so they read exactly 5, 12 and 20 min.
        assertEquals(listOf(listOf("52", "5 min", "12 min", "20 min")), rows())
        assertEquals(View.GONE, errorMsg.visibility)
    }

    @Test
    fun aBusDueOrPastShowsArrAndAMissingBusShowsADash() {
        openStop { json(LtaBusArrivalResponse("53011", listOf(service("52", DateTime.now().minusMinutes(1).toString(), "", null)))) }
        idleUntil { rows().isNotEmpty() }
        // A bus one minute in the past gives minutes ≤ 0, which shows Arr. The blank second time
        // and the missing third bus both show a dash.
        assertEquals(listOf(listOf("52", "Arr", "-", "-")), rows())
    }

    @Test
    fun refreshLoadsTheArrivalsAgain() {
        var minutes = 5
        // The lambda reads minutes each time it builds an answer, so setting it to 3 changes only
        // the answers after that.
        openStop { json(LtaBusArrivalResponse("53011", listOf(service("52", inMinutes(minutes), null, null)))) }
        idleUntil { rows().isNotEmpty() }

        minutes = 3
        activity.findViewById<View>(R.id.btnRefresh)!!.performClick()
        idleUntil { rows().firstOrNull()?.get(1) == "3 min" }
        // Two requests: one when the stop opens and one from the refresh.
        assertEquals(2, arrivalRequests.size)
    }

    @Test
    fun aStopWithoutServicesShowsTheEmptyView() {
        openStop { json(LtaBusArrivalResponse("53011", emptyList())) }
        idleUntil { errorMsg.visibility == View.VISIBLE }
        assertEquals("No bus service at this stop", errorMsg.text.toString())
    }

    @Test
    fun aFailingCallSaysSo() {
        openStop { MockResponse().setResponseCode(503) }
        idleUntil { errorMsg.visibility == View.VISIBLE }
        assertEquals("Could not load the next buses. Check your connection and try again.", errorMsg.text.toString())
    }

    @Test
    fun backReturnsToTheList() {
        openStop { json(LtaBusArrivalResponse("53011", emptyList())) }
        activity.findViewById<View>(R.id.btnBack)!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.busStopList) != null }
        // Back must take the service list out of the view hierarchy, not merely cover it.
        assertEquals(null, activity.findViewById<View>(R.id.busServiceList))
    }
}
