/*
 * Holds one stop's code and names, fetches that stop's arrivals from MyTransportAPI on the io
 * scheduler, and publishes the list, the spinner and the empty-view state as LiveData on the main
 * thread. bind has to run first, because loadBusArrival reads busStopCode.
 */
package sg.misarex.sgbustime.ui.busStop.lta

import android.arch.lifecycle.MutableLiveData
import android.util.Log
import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.model.ltaModel.LtaBusService
import sg.misarex.sgbustime.network.MyTransportAPI

/**
 * The next buses of every service at one stop.
 */
class LtaBusStopViewModel : BaseViewModel() {
    @Inject
    lateinit var api: MyTransportAPI

    /**
     * The one running request, replaced by each load and disposed when the view model is cleared.
     */
    private var subscription: Disposable? = null

    var busStopCode: String? = null
    var roadName: String? = null
    var description: String? = null

    val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    val errorMsg: MutableLiveData<Int> = MutableLiveData()
    val emptyViewVisibility: MutableLiveData<Int> = MutableLiveData()
    val busServices: MutableLiveData<List<LtaBusService>> = MutableLiveData()

    fun bind(busStop: BusStop) {
        busStopCode = busStop.bus_stop_code
        roadName = busStop.road_name
        description = busStop.description
        loadBusArrival()
    }

    fun loadBusArrival() {
        // A reload cancels any request still running, so only the newest answer is shown. With no
        // stop bound, the code is sent as an empty string.
        subscription?.dispose()
        subscription = api.getBusArrival(busStopCode.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs as the request starts. doOnTerminate later turns the spinner off after
                // success and error alike.
                loadingVisibility.value = View.VISIBLE
                emptyViewVisibility.value = View.GONE
            }
            .doOnTerminate { loadingVisibility.value = View.GONE }
            .subscribe({ showBusServices(it.Services.orEmpty(), R.string.no_bus_service) }, {
                // On failure the list is emptied, so the empty view shows bus_arrival_error
                // instead of the old services.
                Log.e("Error Msg", it.message.toString())
                showBusServices(emptyList(), R.string.bus_arrival_error)
            })
    }

    /**
     * With no service to show, the empty view says why: emptyReason.
     */
    private fun showBusServices(services: List<LtaBusService>, emptyReason: Int) {
        busServices.value = services
        // The reason is set even for a non-empty list. It is only seen once emptyViewVisibility
        // shows the empty view.
        errorMsg.value = emptyReason
        emptyViewVisibility.value = if (services.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the request so that no result reaches a cleared view model.
        subscription?.dispose()
    }
}
