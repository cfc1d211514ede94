/*
 * Stand-in for the ConnectionBuddy library (not served): one process-wide instance that tells each
 * registered listener whether the device is online whenever Android broadcasts a connectivity
 * change, read from ConnectivityManager.
 */
package com.zplesac.connectionbuddy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener
import com.zplesac.connectionbuddy.models.ConnectivityEvent
import com.zplesac.connectionbuddy.models.ConnectivityState

class ConnectionBuddy private constructor() {

    private lateinit var configuration: ConnectionBuddyConfiguration

    private val receivers = HashMap<Any, BroadcastReceiver>()

    fun init(configuration: ConnectionBuddyConfiguration) {
        this.configuration = configuration
    }

    fun registerForConnectivityEvents(obj: Any, listener: ConnectivityChangeListener) {
        unregisterFromConnectivityEvents(obj)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val online = manager.activeNetworkInfo?.isConnected == true
                listener.onConnectionChange(ConnectivityEvent(
                    if (online) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED))
            }
        }
        receivers[obj] = receiver
        configuration.context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregisterFromConnectivityEvents(obj: Any) {
        receivers.remove(obj)?.let { configuration.context.unregisterReceiver(it) }
    }

    companion object {
        private val instance = ConnectionBuddy()

        @JvmStatic
        fun getInstance() = instance
    }
}
