/*
 * Fetches the bus stops within rangeDistance metres of a location and publishes them through
 * busStops for the map. The call runs on the io scheduler, and its answer arrives on the main
 * thread. A null data list becomes an empty list, while an error is only logged.
 */
package sg.misarex.sgbustime.ui.map

import android.arch.lifecycle.MutableLiveData
import android.location.Location
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.network.BusStopApi

class MapActivityViewModel : BaseViewModel() {
    @Inject
    lateinit var api: BusStopApi

    private var subscription: Disposable? = null

    val busStops = MutableLiveData<List<BusStop>>()

    /**
     * The map shows the stops within this many metres of the location.
     */
    private val rangeDistance = 1000.0

    fun loadBusStops(location: Location) {
        // Disposing the earlier request first means a slower answer for an old location can no
        // longer overwrite the stops for the new one.
        subscription?.dispose()
        subscription = api.nearbyBusStopsOnMap(location.latitude, location.longitude, rangeDistance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ busStops.value = it.data.orEmpty() }, { Log.e("Error Msg", it.message.toString()) })
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }
}
