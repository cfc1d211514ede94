/*
 * Declares Retrofit endpoints for bus stop lookups, each returning an RxJava Observable of a
 * BaseResponse wrapping a list of stops.
 */
package sg.misarex.sgbustime.network

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.Query

import sg.misarex.sgbustime.model.BaseResponse
import sg.misarex.sgbustime.model.BusStop

/**
 * The interface which provides methods to get bus stops.
 */
@JvmSuppressWildcards
interface BusStopApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so a null q or page is simply not
     * sent.
     */
    @GET("bus-stops.json")
    fun getBusStops(@Query("q") q: String?,
                    @Query("page") page: Int?): Observable<BaseResponse<List<BusStop>>>

    /**
     * Takes the same page and q filters as getBusStops, plus the position to search around.
     */
    @GET("bus-stops/nearby.json")
    fun nearbyBusStops(@Query("latitude") latitude: Double?,
                       @Query("longitude") longitude: Double?,
                       @Query("page") page: Int?,
                       @Query("q") q: String?): Observable<BaseResponse<List<BusStop>>>

    /**
     * Has no page or q parameter, and distance is sent alongside the position.
     */
    @GET("bus-stops/nearby-map.json")
    fun nearbyBusStopsOnMap(@Query("latitude") latitude: Double?,
                            @Query("longitude") longitude: Double?,
                            @Query("distance") distance: Double?): Observable<BaseResponse<List<BusStop>>>

}
