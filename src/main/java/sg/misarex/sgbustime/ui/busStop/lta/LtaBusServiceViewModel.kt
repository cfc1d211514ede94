/*
 * Copies a service's number and its three arrival times into separate LiveData fields for the row
 * layout to bind.
 */
package sg.misarex.sgbustime.ui.busStop.lta

import android.arch.lifecycle.MutableLiveData

import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.ltaModel.LtaBusService

/**
 * One service at a stop and the estimated arrival times of its next three buses.
 */
class LtaBusServiceViewModel : BaseViewModel() {
    val serviceNo = MutableLiveData<String>()
    val nextBusArrival = MutableLiveData<String>()
    val nextBusArrival2 = MutableLiveData<String>()
    val nextBusArrival3 = MutableLiveData<String>()

    fun bind(busService: LtaBusService) {
        serviceNo.value = busService.ServiceNo
        // A missing next bus sets the field to null rather than keeping the time from a previously
        // bound service.
        nextBusArrival.value = busService.NextBus?.EstimatedArrival
        nextBusArrival2.value = busService.NextBus2?.EstimatedArrival
        nextBusArrival3.value = busService.NextBus3?.EstimatedArrival
    }
}
