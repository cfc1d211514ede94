/*
 * Sets up the whole process once: on creation it keeps the application context in a companion
 * field, initialises Joda-Time for Android and configures the ConnectionBuddy singleton. Other
 * code can then read appContext without holding an Activity.
 */
package sg.misarex.sgbustime.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration

import net.danlew.android.joda.JodaTimeAndroid

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        JodaTimeAndroid.init(this)
        initConnectionBuddy()
    }


    private fun initConnectionBuddy() {
        // Create ConnectionBuddyConfiguration instance with the desired configuration options
        val configuration = ConnectionBuddyConfiguration.Builder(this).build()

        // Initialize ConnectionBuddy with ConnectionBuddyConfiguration instance
        ConnectionBuddy.getInstance().init(configuration)
    }

    companion object {

        /**
         * appContext reads a lateinit field, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        val appContext: Context
            get() = context
    }


}
