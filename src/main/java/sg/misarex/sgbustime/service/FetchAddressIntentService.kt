/*
 * Runs on the IntentService worker thread, one intent at a time. It reads the ResultReceiver and
 * the Location from the intent extras, asks Geocoder for at most one address, and answers through
 * the receiver with SUCCESS_RESULT or FAILURE_RESULT.
 */
package sg.misarex.sgbustime.service

import android.app.IntentService
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log

import java.io.IOException
import java.util.Locale

import sg.misarex.sgbustime.R

/**
 * Turns the location it is handed into a street address and sends it back to the receiver under
 * RESULT_DATA_KEY; when none is found the message under that key says so.
 */
class FetchAddressIntentService : IntentService("FetchAddressIntentService") {

    val geocoder: Geocoder by lazy { Geocoder(this, Locale.getDefault()) }

    override fun onHandleIntent(intent: Intent?) {
        // Without a receiver there is nobody to answer, so the intent is dropped with no reply.
        val receiver = intent?.getParcelableExtra<ResultReceiver>(RECEIVER) ?: return
        val location = intent.getParcelableExtra<Location>(LOCATION_DATA_EXTRA)
        val address = try {
            // A null location, an empty result or an IOException all end as a null address, and so
            // as FAILURE_RESULT.
            location?.let { geocoder.getFromLocation(it.latitude, it.longitude, 1) }
                ?.firstOrNull()
        } catch (e: IOException) {
            Log.wtf("FetchAddressIntentService", e.message.toString())
            null
        }
        val resultCode = if (address != null) SUCCESS_RESULT else FAILURE_RESULT
        val message = address?.let { (0..it.maxAddressLineIndex).joinToString(", ") { i -> it.getAddressLine(i) } }
            ?: getString(R.string.no_address_found)
        receiver.send(resultCode, Bundle().apply { putString(RESULT_DATA_KEY, message) })
    }

    companion object {
        const val SUCCESS_RESULT = 0
        const val FAILURE_RESULT = 1
        const val RECEIVER = "sg.misarex.sgbustime.service.RECEIVER"
        const val LOCATION_DATA_EXTRA = "sg.misarex.sgbustime.service.LOCATION_DATA_EXTRA"
        const val RESULT_DATA_KEY = "sg.misarex.sgbustime.service.RESULT_DATA_KEY"
    }
}
