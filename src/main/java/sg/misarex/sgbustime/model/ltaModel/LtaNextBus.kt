/*
 * Holds one upcoming bus's details, all kept as nullable raw strings.
 */
package sg.misarex.sgbustime.model.ltaModel

data class LtaNextBus(
    var EstimatedArrival: String?,
    var Latitude: String?,
    var Longitude: String?,
    var Load: String?,
    var Feature: String?,
    var Type: String?
)
