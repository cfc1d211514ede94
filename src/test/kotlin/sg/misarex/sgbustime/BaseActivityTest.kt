/*
 * Robolectric tests of MainActivity's shared activity behaviour: the location permission dialog
 * and request, the Play services check, the offline snackbar, sharing, the landscape fullscreen
 * switch and restarting the app. Each test builds a fresh activity and waits with idleUntil for UI
 * that updates asynchronously. The tests that need the permission flow add the PlayServicesPresent
 * shadow.
 */
package sg.misarex.sgbustime

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.WindowManager
import android.widget.Button

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

import sg.misarex.sgbustime.ui.MainActivity
import sg.misarex.sgbustime.utils.Util

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * The getter is read on each use, so it gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start, resume and visible, so the checks run in
     * resume have already happened.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * The settings intent must name this app's package in its data URI.
     */
    private fun assertOpensAppSettings(intent: Intent) {
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals("package:sg.misarex.sgbustime", intent.dataString)
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun whileLocationIsNotPermittedEachResumeShowsTheDialogThatOpensTheSettings() {
        val controller = open()
        val activity = controller.get()
        assertTrue(activity.alertDialogPermission.isShowing)

        // Older starts are cleared, so the next started activity checked is the one the button
        // launches.
        shadowOf(activity).clearNextStartedActivities()
        activity.alertDialogPermission.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertOpensAppSettings(shadowOf(activity).nextStartedActivity)
        // A pause and resume stands in for coming back from the settings screen; the dialog
        // returns while nothing is granted.
        controller.pause().resume()
        assertTrue(activity.alertDialogPermission.isShowing)

        // Only granting both permissions in Util.permissions and resuming again dismisses the
        // dialog.
        shadowOf(app).grantPermissions(*Util.permissions)
        controller.pause().resume()
        assertFalse(activity.alertDialogPermission.isShowing)
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun withPlayServicesTheMissingPermissionsAreAskedAndARefusalOffersTheSettings() {
        val activity = open().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Util.permissions.toList(), request.requestedPermissions.toList())

        val denied = PackageManager.PERMISSION_DENIED
        // Both permissions are denied, one result for each requested entry, which should bring up
        // the snackbar whose action opens the settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(denied, denied))
        idleUntil { snackbarText(activity) != null }
        assertEquals("Location permission is needed to find the bus stops near you", snackbarText(activity))
        activity.findViewById<Button>(R.id.snackbar_action)!!.performClick()
        assertOpensAppSettings(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutPlayServicesGooglesErrorDialogShowsAndNothingIsAsked() {
        val activity = open().get()
        assertNull(shadowOf(activity).lastRequestedPermission)
        // This test has no PlayServicesPresent shadow. Any showing dialog other than the
        // permission dialog counts as the error dialog.
        assertTrue(ShadowDialog.getShownDialogs().any { it !== activity.alertDialogPermission && it.isShowing })
    }

    @Test
    fun theNoInternetSnackbarShowsWhileTheNetworkIsDown() {
        val activity = open().get()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Each call sets the active network to a Wi-Fi network in the given state and then
        // broadcasts the connectivity change.
        fun network(connected: Boolean) {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        network(connected = false)
        // The snackbar must appear while the network is disconnected and go away, its text null,
        // once the network is connected again.
        idleUntil { snackbarText(activity) == "No internet connection" }
        network(connected = true)
        idleUntil { snackbarText(activity) == null }
    }

    @Test
    fun shareSendsTheAppNamePromotionAndLinkThroughAChooser() {
        val activity = open().get()
        shadowOf(activity).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("SG Bus Time - Next buses at the stops around you: " +
            "https://play.google.com/store/apps/details?id=sg.misarex.sgbustime", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun landscapeGoesFullscreenAndPortraitLeavesIt() {
        val controller = open()
        val activity = controller.get()
        // Width, height and orientation change together, so the activity receives a full
        // configuration change.
        fun turn(width: Int, height: Int, orientation: Int) = controller.configurationChange(
            Configuration(activity.resources.configuration).apply {
                screenWidthDp = width
                screenHeightDp = height
                this.orientation = orientation
            })
        // Kotlin's infix and binds tighter than !=, so this checks the fullscreen bit in the
        // window flags.
        val fullscreen = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 }

        turn(731, 411, Configuration.ORIENTATION_LANDSCAPE)
        // Getting the same instance back shows the activity handled the change itself and was not
        // recreated.
        assertSame(activity, controller.get())
        assertTrue(fullscreen())
        turn(411, 731, Configuration.ORIENTATION_PORTRAIT)
        assertFalse(fullscreen())
    }

    @Test
    fun restartAppFinishesTheTaskAndStartsMainActivityAgain() {
        val activity = open().get()
        activity.restartApp()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
