package sg.misarex.sgbustime.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.content.ContextCompat

object Util {
    /**
     * The location permissions every screen asks for.
     */
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    const val REQUEST_CODE_PERMISSION = 1001

    /**
     * Returns those of the given permissions that are not granted yet.
     */
    fun checkForPermissions(activity: Activity, permissions: Array<String>): Array<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

    /**
     * Distance in metres between two points; 0 while the first point is unknown.
     */
    fun meterDistanceBetweenPoints(lat1: Double?, lng1: Double?, lat2: Double, lng2: Double): Float {
        if (lat1 == null || lng1 == null) return 0f
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }
}
