/*
 * Stand-in for the ConnectionBuddy library (not served): a change of connectivity, whose state
 * value is 1 when the device went offline.
 */
package com.zplesac.connectionbuddy.models

enum class ConnectivityState(val value: Int) {
    CONNECTED(0),
    DISCONNECTED(1)
}

class ConnectivityEvent(val state: ConnectivityState)
