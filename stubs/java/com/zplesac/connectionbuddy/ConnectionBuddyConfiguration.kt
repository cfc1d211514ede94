/*
 * Stand-in for the ConnectionBuddy library (not served): the configuration keeps the application
 * context that ConnectionBuddy registers its receivers with.
 */
package com.zplesac.connectionbuddy

import android.content.Context

class ConnectionBuddyConfiguration private constructor(val context: Context) {

    class Builder(private val context: Context) {
        fun build() = ConnectionBuddyConfiguration(context.applicationContext)
    }
}
