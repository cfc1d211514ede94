/*
 * Holds one stop's arrival reply: its stop code and a nullable list of services.
 */
package sg.misarex.sgbustime.model.ltaModel

data class LtaBusArrivalResponse(
    var BusStopCode: String?,
    var Services: List<LtaBusService>?
)
