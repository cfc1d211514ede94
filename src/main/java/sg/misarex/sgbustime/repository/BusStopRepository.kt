package sg.misarex.sgbustime.repository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import sg.misarex.sgbustime.base.BaseRepository
import sg.misarex.sgbustime.model.BaseResponse
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.network.BusStopApi

class BusStopRepository : BaseRepository() {
    @Inject
    lateinit var api: BusStopApi

    /**
     * Nearest stops first, one page at a time; the call runs on io and answers on the main thread.
     */
    fun nearbybusStops(latitude: Double?, longitude: Double?, page: Int?, q: String?): Observable<BaseResponse<List<BusStop>>> =
        api.nearbyBusStops(latitude, longitude, page, q)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
