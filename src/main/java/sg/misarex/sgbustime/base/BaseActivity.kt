/*
 * Shared base for screens that bundles permission prompting, a Google Play services check,
 * connectivity monitoring, orientation-driven fullscreen, toolbar setup, fragment swapping, ads
 * and app sharing. onCreate builds the permission dialog first, then checks Play services and asks
 * for missing permissions only when Play services is available. Each onResume re-checks the
 * permissions and shows or hides the dialog. Connectivity events are subscribed in onStart and
 * dropped in onStop, and each event goes to the overridable onConnected and onDisconnected hooks,
 * which share one lazily built snackbar.
 */
package sg.misarex.sgbustime.base

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener
import com.zplesac.connectionbuddy.models.ConnectivityEvent

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.ui.MainActivity
import sg.misarex.sgbustime.utils.Util
import sg.misarex.sgbustime.utils.WidgetUtil

abstract class BaseActivity : AppCompatActivity(), ConnectivityChangeListener {

    /**
     * Takes the runtime subclass name, so log tags name the concrete screen rather than
     * BaseActivity.
     */
    val TAG = this::class.java.simpleName

    /**
     * Assigned in onCreate and read in every onResume, so it must exist before the first resume or
     * the lateinit access throws.
     */
    lateinit var alertDialogPermission:AlertDialog

    /**
     * Built on first use, so the content root is looked up only after the subclass has set its
     * layout; both connectivity hooks act on this one instance.
     */
    private val errorSnackbar: Snackbar by lazy {
        WidgetUtil.genErrorView(findViewById(android.R.id.content), R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        // Built before anything else so onResume can always show or dismiss it.
        initalertDialogPermission()

        // When Play services is unavailable the permission request is skipped; an error dialog or
        // finish() takes over instead.
        if (checkPlayServices()) {
            checkPermission()
        }

        val configuration = ConnectionBuddyConfiguration.Builder(this).build()
        // Initialize ConnectionBuddy with ConnectionBuddyConfiguration instance
        ConnectionBuddy.getInstance().init(configuration)

    }

    override fun onPause() {
        super.onPause()
        setTransitions()
    }

    fun setTransitions() {
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from system settings, so the
        // dialog follows the current grant state: any permission still listed shows it, an empty
        // list dismisses it.
        if (Util.checkForPermissions(this, Util.permissions).isNotEmpty()) {
            alertDialogPermission.show()
        } else {
            alertDialogPermission.dismiss()
        }
    }


    /**
     * Finishes every activity with this affinity, then starts MainActivity again from the
     * application context.
     */
    fun restartApp() {
        ActivityCompat.finishAffinity(this)
        startActivity(Intent(applicationContext, MainActivity::class.java))
    }


    private fun initalertDialogPermission() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.permission_dialog_content))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.permit_manually)) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        alertDialogPermission = builder.create()
    }

    fun redirectToAppSettings() {
        val view = findViewById<View>(android.R.id.content)
        // Indefinite snackbar whose Settings action opens the app details page; the result comes
        // back to onActivityResult under request code 101.
        WidgetUtil.genErrorView(view, R.string.need_permission, Snackbar.LENGTH_INDEFINITE)
            .setAction("Settings") {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 101)
            }.show()
    }


    /**
     * A refused location permission leaves the Settings snackbar of redirectToAppSettings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Util.REQUEST_CODE_PERMISSION && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            redirectToAppSettings()
        }
    }

    fun checkPermission() {
        // The returned array is used as the set to request; when it is empty no request is made.
        val permissions = Util.checkForPermissions(this, Util.permissions)
        if (permissions.isNotEmpty()) {
            //Just do to check rationale
            for (i in permissions.indices) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Log.wtf(permissions[i], "shouldShowRequestPermissionRationale: true")
                } else {
                    Log.wtf(permissions[i], "shouldShowRequestPermissionRationale: false")
                }
            }
            //Now permit
            ActivityCompat.requestPermissions(this, permissions, Util.REQUEST_CODE_PERMISSION)
        }


    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits callbacks to the visible span
        // and pairs each registration with a removal.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this)
    }


    override fun onStop() {
        super.onStop()
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this)
    }

    override fun onConnectionChange(event: ConnectivityEvent) {
        // State value 1 goes to onDisconnected; every other value goes to onConnected.
        val online = event.state.value != 1
        if (online) {
            onConnected()
        } else {
            onDisconnected()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.apply {
            when {
                // Taller than wide leaves fullscreen, while equal or wider enters it; for example,
                // 411x731 dp clears the flag and 731x411 dp sets it.
                screenHeightDp > screenWidthDp -> {
                    //vertical mode
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }

                else -> {
                    //horizontal mode

                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }

            }
        }

    }

    /**
     * Installs the toolbar with the given id as the support action bar, hides the built-in title
     * and shows the up arrow only when displayHomeAsUp is true. A non-null titleResId is written
     * into the toolbar's child with id title. Any failure, such as a missing toolbar or title
     * view, is printed and returns null instead of crashing.
     */
    fun setupActionBar(
        displayHomeAsUp: Boolean,
        toolbarResId: Int,
        titleResId: Int?
    ): ActionBar? {
        try {
            val toolbar = findViewById<Toolbar>(toolbarResId)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
            supportActionBar?.setDisplayShowHomeEnabled(displayHomeAsUp)

            titleResId?.apply {
                toolbar.findViewById<TextView>(R.id.title).setText(this)
            }
            return supportActionBar
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Called from onConnectionChange; an override that skips super also skips the snackbar call.
     */
    open fun onConnected() {
        Log.wtf(TAG, "Internet is connected")
        errorSnackbar.dismiss()
    }

    open fun onDisconnected() {
        Log.wtf(TAG, "Internet is disconnected")
        errorSnackbar.show()
    }


    /**
     * Loads a default ad request into the given view; any exception is logged rather than thrown.
     */
    open fun initAdView(mAdView: AdView){
        try {
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }catch (e:Exception){
            Log.wtf(TAG, "ad view not found")
        }

    }

    /**
     * Replaces whatever sits in R.id.content using a fade and records the step on the back stack
     * under the fragment's class name, so Back restores the previous fragment.
     */
    open fun showFragment(f:Fragment){
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.content,f)
            .addToBackStack(f.javaClass.simpleName)
            .commit()
    }

    /**
     * Returns true only on SUCCESS. A problem the user can resolve shows Google's fix dialog with
     * request code 10001, and any other problem finishes the activity. Both failure paths return
     * false, which makes onCreate skip the permission request.
     */
    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 10001).show()
            } else {
                Log.wtf(TAG, "This device is not supported.")
                finish()
            }
            return false
        }
        return true
    }

    /**
     * Sends plain text through a chooser, with the app label as the subject and genSharingLink as
     * the body.
     */
    fun shareMyApp(){
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getAppName())
        sendIntent.putExtra(Intent.EXTRA_TEXT, genSharingLink())
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))

    }

    private fun genSharingLink(): String {
        val appLink = getString(R.string.android_app_link)
        val promotionText = getString(R.string.promotion_text)
        // For example, label X, promotion text P and link L give "X - P: L".
        return "${getAppName()} - $promotionText: $appLink"
    }

    private fun getAppName(): String {
        return packageManager.getApplicationLabel(applicationInfo)
            .toString()
    }
}
