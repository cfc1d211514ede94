/*
 * Forwards each lifecycle call to the MapView and waits for getMapAsync to deliver the GoogleMap.
 * On each location update it moves the camera there and asks MapActivityViewModel for the nearby
 * stops. Whenever busStops changes, the markers are redrawn. Each marker carries its BusStop as
 * its tag, so the info window can show the stop's description, road name and code.
 */
package sg.misarex.sgbustime.ui.map

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.reactivex.disposables.Disposable

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseLocationActivity
import sg.misarex.sgbustime.databinding.MapInfoWindowBinding
import sg.misarex.sgbustime.model.BusStop

/**
 * The stops around the phone on a map, one marker a stop; a marker's info window shows the stop.
 */
class MapActivity : BaseLocationActivity(), OnMapReadyCallback, GoogleMap.InfoWindowAdapter {
    private lateinit var mapView: MapView
    private lateinit var viewModel: MapActivityViewModel
    private lateinit var locationSubscription: Disposable
    /**
     * Null until onMapReady. Every use of the map checks it first.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        mapView = findViewById(R.id.mapView)
        // MapView needs its host's lifecycle calls, starting with onCreate and the saved state.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        viewModel = ViewModelProviders.of(this).get(MapActivityViewModel::class.java)
        // Stops that arrive before the map is ready are drawn later, when onMapReady calls
        // showBusStops.
        viewModel.busStops.observe(this, Observer { showBusStops() })
        locationSubscription = currentLocationObservable.subscribe {
            // Before the map is ready the camera move is skipped, but the stops are still loaded.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), ZOOM))
            viewModel.loadBusStops(it)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setInfoWindowAdapter(this)
        showBusStops()
    }

    private fun showBusStops() {
        val map = googleMap ?: return
        // Removes every marker and draws the whole set again. A stop with no coordinates is placed
        // at 0.0, 0.0.
        map.clear()
        viewModel.busStops.value.orEmpty().forEach {
            map.addMarker(MarkerOptions().position(LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)).title(it.description))
                ?.tag = it
        }
    }

    /**
     * Returning null keeps the default window frame, and getInfoContents supplies what goes inside
     * it.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        // A marker without a BusStop tag gets the default contents.
        val busStop = marker.tag as? BusStop ?: return null
        val binding = MapInfoWindowBinding.inflate(layoutInflater)
        binding.description.text = busStop.description
        binding.roadName.text = busStop.road_name
        binding.busStopCode.text = busStop.bus_stop_code
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposed first, so that no location update moves the camera or loads stops after the map
        // is gone.
        locationSubscription.dispose()
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map's own state in the bundle that onCreate later hands back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState)
    }

    companion object {
        private const val ZOOM = 16f
    }
}
