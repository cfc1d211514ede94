/*
 * Stand-in for the ConnectionBuddy library (not served): what a registered listener is told.
 */
package com.zplesac.connectionbuddy.interfaces

import com.zplesac.connectionbuddy.models.ConnectivityEvent

interface ConnectivityChangeListener {
    fun onConnectionChange(event: ConnectivityEvent)
}
