/*
 * Tests MapActivity end to end with a mocked map. A location should fetch the stops within 1000 m,
 * place one marker per stop, and give each marker an info window describing its stop. GoogleMap
 * and the markers wrap Mockito mocks, and CameraUpdateFactory receives a mock delegate so that
 * camera updates can be built in the test.
 */
package sg.misarex.sgbustime

import android.widget.TextView

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import sg.misarex.sgbustime.ui.map.MapActivity
import sg.misarex.sgbustime.utils.Util

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class MapTest {

    /** A marker as the map would make it, keeping the tag the activity gives it. */
    private fun markerDelegate(): zzt {
        // zze stores its argument as the tag and zzk returns it, so a tag set by the activity can
        // be read back through the mock.
        val delegate = mock(zzt::class.java)
        var tag: IObjectWrapper? = null
        doAnswer { tag = it.getArgument(0); null }.`when`(delegate).zze(any())
        doAnswer { tag }.`when`(delegate).zzk()
        return delegate
    }

    @Test
    fun aLocationPutsOneMarkerPerStopWhoseInfoWindowShowsTheStop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Util.permissions)
        val stops = listOf(busStop("53011", 1.3510, 103.8490), busStop("53022", 1.3530, 103.8480))
        val server = serve { json(page(stops)) }
        // RETURNS_MOCKS makes each delegate call return a mock instead of null.
        CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate::class.java, RETURNS_MOCKS))
        val mapDelegate = mock(IGoogleMapDelegate::class.java)
        val markers = mutableListOf<zzt>()
        // Each addMarker call creates a new marker mock and records it, in call order.
        doAnswer { markerDelegate().also { markers.add(it) } }.`when`(mapDelegate).addMarker(any())

        val controller = Robolectric.buildActivity(MapActivity::class.java).create()
        val activity = controller.get()
        // The client is swapped after create and before start, so the activity's first location
        // comes from this fake.
        activity.fusedLocationClient = FakeLocationClient(activity, location(1.3510, 103.8480))
        activity.onMapReady(GoogleMap(mapDelegate))
        controller.start().resume().visible()
        idleUntil { markers.size == 2 }
        server.shutdown()

        // distance=1000.0 is the view model's 1000-metre range written as a Double.
        assertEquals("/bus-stops/nearby-map.json?latitude=1.351&longitude=103.848&distance=1000.0", server.takeRequest().path)
        verify(mapDelegate, atLeastOnce()).moveCamera(any())
        val options = ArgumentCaptor.forClass(MarkerOptions::class.java)
        verify(mapDelegate, atLeastOnce()).addMarker(options.capture())
        // One marker per stop, at each stop's coordinates, in list order.
        assertEquals(listOf(LatLng(1.3510, 103.8490), LatLng(1.3530, 103.8480)), options.allValues.map { it.position })

        // The second marker belongs to stop 53022, and its window shows that stop's description,
        // road and code.
        val window = activity.getInfoContents(Marker(markers[1]))!!
        assertEquals(listOf("Stop 53022", "Road 53022", "53022"),
            listOf(R.id.description, R.id.roadName, R.id.busStopCode).map { window.findViewById<TextView>(it)!!.text.toString() })
    }
}
