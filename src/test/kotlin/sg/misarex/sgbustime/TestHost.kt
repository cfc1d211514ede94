/*
 * The phone's part in the tests: Play services, the fused location provider, the address service
 * and the looper that results are posted to.
 */
package sg.misarex.sgbustime

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.TextView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import com.google.gson.Gson

import java.time.Duration
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import sg.misarex.sgbustime.base.BaseLocationActivity
import sg.misarex.sgbustime.model.BaseResponse
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.model.Paginator
import sg.misarex.sgbustime.service.FetchAddressIntentService

/** Play services present. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** The fused location provider, answering with the device's location. */
class FakeLocationClient(activity: Activity, var location: Location) : FusedLocationProviderClient(activity) {
    override fun getLastLocation(): Task<Location> = Tasks.forResult(location)

    override fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback, looper: Looper?): Task<Void> {
        callback.onLocationResult(LocationResult.create(listOf(location)))
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)
}

fun location(latitude: Double, longitude: Double) = Location("fused").apply {
    this.latitude = latitude
    this.longitude = longitude
}

/** Creates the activity, hands it the location, and brings it to the screen. */
fun <T : BaseLocationActivity> startWithLocation(activityClass: Class<T>, location: Location): ActivityController<T> {
    val controller = Robolectric.buildActivity(activityClass).create()
    controller.get().fusedLocationClient = FakeLocationClient(controller.get(), location)
    return controller.start().resume().visible()
}

/** Runs the address service that the activity started, with the geocoder answering address. */
fun answerAddress(activity: FragmentActivity, address: String) {
    val intent = shadowOf(activity.application).nextStartedService
    val service = Robolectric.buildIntentService(FetchAddressIntentService::class.java, intent).create()
    shadowOf(service.get().geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, address) }))
    service.handleIntent()
}

/** Lets the main looper run, with the io threads' results posted to it, until condition holds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** A server on the port that the app's settings name, answering each request with answer. */
fun serve(answer: (RecordedRequest) -> MockResponse): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = answer(request)
    }
    start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.bus_stop_api_url)).port())
}

fun json(body: Any): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))

fun busStop(code: String, latitude: Double, longitude: Double, vararg services: String) =
    BusStop(code, code, "Road $code", "Stop $code", services.toList(), latitude, longitude, null, null)

fun page(busStops: List<BusStop>, nextPage: Boolean = false) = BaseResponse(busStops, Paginator(nextPage = nextPage))

/** The text of the snackbar on screen, if one shows. */
fun snackbarText(activity: Activity): String? = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

/** Runs a database call off the main thread, as Room asks. */
fun <T> offMainThread(call: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()
