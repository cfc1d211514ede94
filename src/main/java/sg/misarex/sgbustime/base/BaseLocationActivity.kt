/*
 * Tracks the device location for activities that extend it and publishes changes and a street
 * address to subscribers. onCreate builds the fused client, the callback, the address receiver and
 * a request, and building the request also checks the device's location settings. onResume starts
 * updates and onStop removes them. Each update callback asks for the last known location, replaces
 * currentLocation only when it is new or has moved more than 10 m, and then starts
 * FetchAddressIntentService with the stored location. The answer comes back through
 * AddressResultReceiver, which stores addressStr and emits it on addressStrObservable.
 */
package sg.misarex.sgbustime.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import io.reactivex.subjects.PublishSubject

import java.util.Calendar

import sg.misarex.sgbustime.service.FetchAddressIntentService
import sg.misarex.sgbustime.utils.Util

abstract class BaseLocationActivity : BaseActivity() {
    /**
     * Request code passed to startResolutionForResult when the settings check fails with a
     * resolvable error, so the settings-dialog result can be told apart from other activity
     * results.
     */
    private val REQUEST_CHECK_SETTINGS = 1

    var locationRequest: LocationRequest? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationCallback: LocationCallback
    private lateinit var resultReceiver: AddressResultReceiver
    /**
     * Last accepted fix; it stays null until the first non-null last location arrives and is
     * replaced only through setCurrentLocationVariable.
     */
    var currentLocation : Location? = null
    var addressStr : String? = null
    /**
     * A PublishSubject keeps no value, so subscribers only get addresses emitted after they
     * subscribe; addressStr holds the latest one for late readers.
     */
    var addressStrObservable = PublishSubject.create<String>()
    var currentLocationObservable = PublishSubject.create<Location>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the client and callback must exist before onResume calls
        // startLocationUpdates, and the receiver must exist before the first address request.
        fusedLocationClient = initFusedLocationClient()
        locationCallback = initLocationCallBack()
        initLocationAddress()
        locationRequest = createLocationRequest()
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        val timeStart = Calendar.getInstance().timeInMillis
        Log.wtf(TAG, "===================== requestLastLocation Start =====================")
        // Runs only on success; location may be null here, in which case
        // checkIfUpdateLocationVariables does nothing but an address request is still started.
        fusedLocationClient.lastLocation.addOnSuccessListener(object: OnSuccessListener<Location> {
            override fun onSuccess(location: Location?) {
                Log.wtf(TAG, "last Location: " + location)
                Log.wtf(TAG, "time: " + location?.time)

                checkIfUpdateLocationVariables(location)
                getAddress()
            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(it: Exception) {
                Log.wtf(TAG, it.message.toString())
            }
        }).addOnCompleteListener(object : OnCompleteListener<Location> {
            override fun onComplete(it: Task<Location>) {
                Log.wtf(TAG, "===================== requestLastLocation END: (total: " +
                        (Calendar.getInstance().timeInMillis - timeStart) + " ms " +
                        "=====================")
            }
        })
    }

    private fun checkIfUpdateLocationVariables(location: Location?) {
        if (location != null) {
            val locationDiff = Util.meterDistanceBetweenPoints(
                    currentLocation?.latitude, currentLocation?.longitude,
                    location.latitude, location.longitude)
            Log.wtf(TAG, "CurrentLocation: " + currentLocation + ", Location Diff: " + locationDiff + "m")
            // A first fix is always taken; after that a fix replaces it only when more than 10 m
            // away, so 8 m is dropped while 15 m is stored and emitted, which filters small
            // jitter.
            if (currentLocation == null) {
                setCurrentLocationVariable(location)
            } else if (locationDiff > 10) {
                setCurrentLocationVariable(location)
            }
        }
    }



    private fun setCurrentLocationVariable(location: Location?) {
        if (location != null) {
            currentLocation = location
            currentLocationObservable.onNext(location)
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        Log.wtf(TAG, "startLocationUpdates")
        // createLocationRequest always returns a non-null request, so this only rebuilds it if the
        // field was cleared; rebuilding also runs the settings check again.
        if (locationRequest == null) {
            locationRequest = createLocationRequest()
        }
        // With a null looper the client delivers callbacks on the calling thread's looper, here
        // the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    fun stopLocationUpdates() {
        Log.wtf(TAG, "stopLocationUpdates()")
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun initFusedLocationClient(): FusedLocationProviderClient {
        Log.wtf(TAG, "initFusedLocationClient")
        return LocationServices.getFusedLocationProviderClient(this)
    }

    private fun createLocationRequest(): LocationRequest? {
        Log.wtf(TAG, "createLocationRequest")
        val locationRequest : LocationRequest? = LocationRequest.create()
        // Updates are asked for about every 10 s but accepted as often as every 5 s, at high
        // accuracy.
        locationRequest?.interval = 10000L // 10 seconds
        locationRequest?.fastestInterval = 5000L // 5 seconds
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client : SettingsClient = LocationServices.getSettingsClient(this)
        // The settings check is asynchronous; the request is returned at once and used whether or
        // not the check passes.
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(response: LocationSettingsResponse?) {
                Log.wtf(TAG, "socationSettingsResponse: " + response)
            }
        })
        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(exception: Exception) {
                // Ask the user to enable location settings when it can be resolved
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(this@BaseLocationActivity, REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: IntentSender.SendIntentException) {
                    }
                }
            }
        })

        return locationRequest
    }

    private fun initLocationCallBack(): LocationCallback {
        Log.wtf(TAG, "initLocationCallBack")
        return (object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null || locationResult.locations.isEmpty()) {
                    Log.wtf(TAG, "Locations from location upate is empty, try to get last location instead")
                } else {
                    if (locationResult != null) {
                        for (location in locationResult.locations) {
                            Log.wtf(TAG, "locationResults.Location: " + locationResult.locations)
                        }
                    }
                }

                // Every callback, empty or not, ends by fetching the last known location, so the
                // fixes in locationResult are only logged and currentLocation is fed from
                // lastLocation instead.
                requestLastLocation()
            }});


    }

    /*
    AddressIntentService
     */
    private fun initLocationAddress() {
        // Handler() binds to the looper of the thread running onCreate, so onReceiveResult runs on
        // that thread.
        resultReceiver = AddressResultReceiver(Handler())
    }

    @SuppressLint("MissingPermission")
    private fun getAddress() {
        startIntentService()
    }

    private fun startIntentService() {
        val intent = Intent(this, FetchAddressIntentService::class.java)
        intent.putExtra("sg.misarex.sgbustime.service.RECEIVER", resultReceiver)
        // Sends the stored currentLocation rather than the fix just received, and it may still be
        // null before any fix is accepted.
        intent.putExtra("sg.misarex.sgbustime.service.LOCATION_DATA_EXTRA", currentLocation)
        startService(intent)
    }

    private inner class AddressResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            Log.wtf(TAG, "addressoutput value in baseLocationFragment: " + "@{addressOutput.value}")
            // addressStr is overwritten on every result, with null when the bundle lacks the key,
            // but only non-null values are emitted.
            addressStr = resultData.getString("sg.misarex.sgbustime.service.RESULT_DATA_KEY")

            if (addressStr != null) {
                addressStrObservable.onNext(addressStr!!)
            }
        }
    }
    /*
    End AddressIntentService
     */
}
