/*
 * Provides the three Retrofit API interfaces, building a new OkHttpClient and Retrofit on every
 * call. All of them read their base URL through AppApplication.appContext, which must be set
 * before the first provide call.
 */
package sg.misarex.sgbustime.injection.module

import android.support.annotation.StringRes

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.AppApplication
import sg.misarex.sgbustime.network.BusStopApi
import sg.misarex.sgbustime.network.MyTransportAPI
import sg.misarex.sgbustime.network.PostApi

/**
 * The Retrofit clients of the three servers; each base URL is a setting in the string resources.
 */
@Module
object NetworkModule {

    /**
     * A plain client with no interceptors.
     */
    @Provides
    fun provideBusStopApi(): BusStopApi = retrofit(R.string.bus_stop_api_url, OkHttpClient()).create(BusStopApi::class.java)

    /**
     * Every arrivals call carries the AccountKey header that the arrivals server asks for.
     */
    @Provides
    fun provideMyTransportApi(): MyTransportAPI {
        // The key is read once per call and captured by the interceptor for every request that
        // client sends.
        val accountKey = AppApplication.appContext.getString(R.string.lta_account_key)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("AccountKey", accountKey).build()) }
            .build()
        return retrofit(R.string.lta_api_url, client).create(MyTransportAPI::class.java)
    }

    @Provides
    fun providePostApi(): PostApi = retrofit(R.string.post_api_url, OkHttpClient()).create(PostApi::class.java)

    /**
     * Every client decodes JSON with Gson and returns RxJava 2 types from its service methods.
     * Retrofit's baseUrl throws unless the URL's path ends in "/".
     */
    private fun retrofit(@StringRes baseUrl: Int, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(AppApplication.appContext.getString(baseUrl))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
