/*
 * Describes one bus service with up to three upcoming buses, any of which may be null.
 */
package sg.misarex.sgbustime.model.ltaModel

data class LtaBusService(
    var ServiceNo: String?,
    var Operator: String?,
    var NextBus: LtaNextBus?,
    var NextBus2: LtaNextBus?,
    var NextBus3: LtaNextBus?
)
