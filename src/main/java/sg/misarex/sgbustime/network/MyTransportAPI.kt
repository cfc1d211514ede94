/*
 * Declares the bus arrival call, whose reply is read into LtaBusArrivalResponse.
 */
package sg.misarex.sgbustime.network

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.Query

import sg.misarex.sgbustime.model.ltaModel.LtaBusArrivalResponse

@JvmSuppressWildcards
interface MyTransportAPI {
    /**
     * The stop code is non-null, so this query parameter is always sent.
     */
    @GET("ltaodataservice/BusArrivalv2")
    fun getBusArrival(@Query("BusStopCode") busStopCode: String): Observable<LtaBusArrivalResponse>
}
