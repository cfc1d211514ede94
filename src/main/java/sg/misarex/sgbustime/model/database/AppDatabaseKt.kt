@file:JvmName("AppDatabaseKt")

package sg.misarex.sgbustime.model.database

/**
 * Room schema version; bump it whenever an entity changes, or opening an existing database fails.
 */
const val VERSION_NUMBER = 4
