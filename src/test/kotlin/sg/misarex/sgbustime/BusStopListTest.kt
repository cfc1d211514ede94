/*
 * Robolectric tests of the nearby stop list on MainActivity. They check the request it sends, the
 * row contents, paging on scroll, search, the empty and error states, the current address, and
 * reloading after the device moves. The server lambda records every request so that tests can
 * inspect the queries. In each test that calls open(), the device sits at 1.3510, 103.8480.
 */
package sg.misarex.sgbustime

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import sg.misarex.sgbustime.model.database.AppDatabase
import sg.misarex.sgbustime.ui.MainActivity
import sg.misarex.sgbustime.ui.customView.BusServicesView
import sg.misarex.sgbustime.ui.customView.FullWithSearchView
import sg.misarex.sgbustime.utils.Util

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class BusStopListTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: MainActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.busStopList)!!
    private val emptyView get() = activity.findViewById<TextView>(R.id.emptyView)!!
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Util.permissions)

    @After
    fun stop() {
        // The last test never starts a server, so shutdown is guarded by isInitialized.
        if (::server.isInitialized) server.shutdown()
        AppDatabase.destroyDataBase()
    }

    private fun open(answer: (RecordedRequest) -> MockResponse) {
        server = serve {
            synchronized(requests) { requests.add(it) }
            answer(it)
        }
        activity = startWithLocation(MainActivity::class.java, location(1.3510, 103.8480)).get()
    }

    /**
     * Reads a text from the row bound to an adapter position; if that row is not laid out, the !!
     * throws.
     */
    private fun rowText(position: Int, id: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    private fun lastQuery(name: String) = synchronized(requests) { requests.last().requestUrl.queryParameter(name) }

    @Test
    fun listsTheNearestStopsWithTheirServicesAndDistances() {
        open { json(page(listOf(busStop("53011", 1.3510, 103.8490, "52", "54"), busStop("53022", 1.3530, 103.8480, "13")))) }
        idleUntil { list.childCount == 2 }

        val request = requests.single()
        assertEquals("/bus-stops/nearby.json", request.requestUrl.encodedPath())
        // The coordinates are sent as Double text, so 1.3510 goes out as 1.351, and the first page
        // is 1.
        assertEquals(listOf("1.351", "103.848", "1"), listOf("latitude", "longitude", "page").map { lastQuery(it) })
        // 111 m is the distance across 0.001° of longitude at this latitude.
        assertEquals(listOf("53011", "Stop 53011", "Road 53011", "111 m"),
            listOf(R.id.busStopCode, R.id.description, R.id.roadName, R.id.distance).map { rowText(0, it) })
        // The second stop is 0.002° of latitude north, about 221 m away.
        assertEquals("221 m", rowText(1, R.id.distance))
        val services = list.getChildAt(0).findViewById<BusServicesView>(R.id.busServices)!!
        assertEquals(listOf("52", "54"), (0 until services.childCount).map { (services.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPageUntilThereIsNone() {
        open {
            val first = it.requestUrl.queryParameter("page") == "1"
            val numbers = if (first) 1..20 else 21..23
            // Page 1 holds stops 10001 to 10020 and reports a next page. Any later page holds
            // 10021 to 10023 and reports none.
            json(page(numbers.map { i -> busStop("1%04d".format(i), 1.3510 + i * 0.0001, 103.8480) }, nextPage = first))
        }
        idleUntil { list.adapter!!.itemCount == 20 }

        // A large scroll passes the end of the 20 rows, which should load page 2.
        list.scrollBy(0, 100_000)
        idleUntil { requests.size == 2 && list.adapter!!.itemCount == 23 }
        assertEquals("2", lastQuery("page"))

        list.scrollBy(0, 100_000)
        // A second scroll to the end comes after the last page; waiting 300 ms without a third
        // request shows that paging has stopped.
        val settled = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > settled }
        assertEquals("10023", rowText(22, R.id.busStopCode))
        assertEquals(2, requests.size)
    }

    @Test
    fun aSearchSendsItsQueryAndClosingItRestoresTheList() {
        open {
            val q = it.requestUrl.queryParameter("q").orEmpty()
            // With no q the server returns both stops, and with any query only 53022, so the row
            // count shows which answer is on screen.
            json(page(if (q.isEmpty()) listOf(busStop("53011", 1.3510, 103.8490), busStop("53022", 1.3530, 103.8480))
                      else listOf(busStop("53022", 1.3530, 103.8480))))
        }
        idleUntil { list.adapter!!.itemCount == 2 }

        val searchView = activity.findViewById<FullWithSearchView>(R.id.searchView)!!
        searchView.setQuery("53022", true)
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("53022", "1"), listOf(lastQuery("q"), lastQuery("page")))

        val close = searchView.findViewById<View>(android.support.v7.appcompat.R.id.search_close_btn)!!
        // SearchView's close button clears typed text on its first click; the second click, on the
        // emptied field, closes the search.
        close.performClick()
        close.performClick()
        idleUntil { list.adapter!!.itemCount == 2 }
        // After the search closes, the last request carries no query text and both stops come
        // back.
        assertEquals("", lastQuery("q"))
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyView() {
        open { json(page(emptyList())) }
        idleUntil { emptyView.visibility == View.VISIBLE }
        assertEquals("No bus stop found", emptyView.text.toString())
    }

    @Test
    fun aFailingServerShowsTheErrorMessage() {
        open { MockResponse().setResponseCode(500) }
        idleUntil { emptyView.visibility == View.VISIBLE }
        assertEquals("Something went wrong. Please try again.", emptyView.text.toString())
    }

    @Test
    fun theCurrentAddressShows() {
        open { json(page(emptyList())) }
        // Waits until the activity has started a service, then has answerAddress reply with the
        // address the header should show.
        idleUntil { shadowOf(activity.application).peekNextStartedService() != null }
        answerAddress(activity, "1 Bishan Rd, Singapore")
        idleUntil { activity.findViewById<TextView>(R.id.currentLocation)!!.text.isNotEmpty() }
        assertEquals("1 Bishan Rd, Singapore", activity.findViewById<TextView>(R.id.currentLocation)!!.text.toString())
    }

    @Test
    fun aNewFixReloadsTheListOnlyWhenItIsMoreThanTenMetresAway() {
        open { json(page(listOf(busStop("53011", 1.3510, 103.8490)))) }
        idleUntil { list.childCount == 1 }
        val client = activity.fusedLocationClient as FakeLocationClient

        // One degree of latitude is about 111,320 m, so this moves the device 8 m north. That is
        // under 10 m, and after 300 ms there is still only one request.
        client.location = location(1.3510 + 8 / 111_320.0, 103.8480)
        activity.startLocationUpdates()
        val settled = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > settled }
        assertEquals(1, requests.size)

        // 15 m north passes the limit, so a second request goes out with the new latitude.
        client.location = location(1.3510 + 15 / 111_320.0, 103.8480)
        activity.startLocationUpdates()
        idleUntil { requests.size == 2 }
        assertEquals(1.3510 + 15 / 111_320.0, lastQuery("latitude")!!.toDouble(), 1e-9)
    }

    @Test
    fun busServicesShowOneChildPerServiceLeavingOutBlanks() {
        val view = BusServicesView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        // The expected result keeps the trimmed numbers and drops the blank entry between the
        // commas.
        view.setChildrenText(" 12, ,190 ")
        assertEquals(listOf("12", "190"), (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() })
    }
}
