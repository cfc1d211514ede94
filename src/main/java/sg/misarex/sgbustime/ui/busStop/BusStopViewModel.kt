/*
 * Exposes one BusStop's fields as separate observable values for a view to bind to. bind copies
 * all of them in one pass and also works out whether the services empty view shows. Until bind is
 * called, every value is null.
 */
package sg.misarex.sgbustime.ui.busStop

import android.arch.lifecycle.MutableLiveData
import android.view.View

import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.BusStop

class BusStopViewModel : BaseViewModel() {
    val id = MutableLiveData<String>()
    val busStopCode = MutableLiveData<String>()
    val roadName = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val latitude = MutableLiveData<Double>()
    val longitude = MutableLiveData<Double>()
    val distance = MutableLiveData<String>()
    val busServices = MutableLiveData<String>()
    val created = MutableLiveData<String>()
    val updated = MutableLiveData<String>()

    var emptyViewForBusServiceVisibility: MutableLiveData<Int> = MutableLiveData()

    fun bind(busStop: BusStop) {
        id.value = busStop.id
        busStopCode.value = busStop.bus_stop_code
        roadName.value = busStop.road_name
        description.value = busStop.description
        latitude.value = busStop.latitude
        longitude.value = busStop.longitude
        // The services are joined with a comma and no space, so ["12","14"] becomes "12,14"; a
        // null list leaves the value null.
        busServices.value = busStop.bus_services?.joinToString(",")
        // The empty view shows when the list is null or has no entries, and hides otherwise.
        emptyViewForBusServiceVisibility.value =
            if (busStop.bus_services != null && busStop.bus_services!!.count() > 0) View.GONE else View.VISIBLE
        created.value = busStop.created
        updated.value = busStop.modified

    }



}
