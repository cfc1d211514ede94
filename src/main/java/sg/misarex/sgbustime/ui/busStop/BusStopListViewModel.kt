package sg.misarex.sgbustime.ui.busStop

import android.arch.lifecycle.MutableLiveData
import android.location.Location
import android.util.Log
import android.view.View

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseViewModel
import sg.misarex.sgbustime.model.BaseResponse
import sg.misarex.sgbustime.model.BusStop
import sg.misarex.sgbustime.model.BusStopDao
import sg.misarex.sgbustime.network.BusStopApi
import sg.misarex.sgbustime.repository.BusStopRepository

class BusStopListViewModel(private val busStopDao: BusStopDao?) : BaseViewModel() {
    @Inject
    lateinit var api: BusStopApi
    @Inject
    lateinit var busStopRepo: BusStopRepository
    private lateinit var subscription: Disposable

    var currentLocation = MutableLiveData<Location>()
    var currentLocationStr = MutableLiveData<String>()
    var q = MutableLiveData<String>()
    var page = MutableLiveData<Int>()
    var loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var errorMessage: MutableLiveData<Int> = MutableLiveData()

    var busStops: MutableLiveData<MutableList<BusStop>> = MutableLiveData()

    var isLoadMore = MutableLiveData<Boolean>()

    var hasNextPage = MutableLiveData<Boolean>()

    var emptyViewVisibility: MutableLiveData<Int> = MutableLiveData()

    var rangeDistance = MutableLiveData<Double>()


    /**
     * Defaults: first page, empty query, 1000.0 range, empty view hidden until a load finishes.
     */
    init {
        emptyViewVisibility.value = View.GONE
        hasNextPage.value = true
        isLoadMore.value = false
        page.value = 1
        q.value = ""

        rangeDistance.value = 1000.0

    }


    override fun onCleared() {
        super.onCleared()
        // subscription is lateinit and only assigned in nearbyBusStops, so there is nothing to
        // dispose before the first load.
        if (::subscription.isInitialized) subscription.dispose()
    }

    /**
     * Restarts from page 1 and replaces the list instead of appending.
     */
    fun refresh() {
        isLoadMore.value = false
        page.value = 1
        nearbyBusStops()
    }

    fun clearSearch() {
        isLoadMore.value = false
        q.value = ""
        refresh()
    }

    fun loadNextPage() {
        isLoadMore.value = true
        if (hasNextPage.value != null && hasNextPage.value!!) {
            // Page only advances while the server reports a next page; isLoadMore stays true until
            // onFinish resets it.
            page.value = page.value!! + 1
            nearbyBusStops()
        }
    }


    private fun nearbyBusStops() {
        // A newer call disposes the earlier one, so no stale page can arrive after it.
        if (::subscription.isInitialized) subscription.dispose()
        subscription = busStopRepo.nearbybusStops(
            currentLocation.value?.latitude,
            currentLocation.value?.longitude,
            page.value,
            q.value ?: ""
        )
            .doOnSubscribe { onStart() }
            .doOnTerminate { onFinish() }
            .subscribe({
                Log.d("result", it.toString())
                onSuccess(it)
            }, { onError(it) })
        Log.wtf("PAGE", page.value.toString())
    }

    private fun onStart() {
        isLoading.value = true
        errorMessage.value = null
        loadingVisibility.value = View.VISIBLE

    }

    private fun onFinish() {
        isLoading.value = false
        isLoadMore.value = false
        loadingVisibility.value = View.INVISIBLE
        // Runs on terminate, after onSuccess has set busStops, so the empty view reflects the
        // latest result.
        if (busStops.value?.size != null && busStops.value?.size!! > 0) {
            emptyViewVisibility.value = View.GONE
        } else {
            emptyViewVisibility.value = View.VISIBLE
        }

    }

    private fun onSuccess(response: BaseResponse<List<BusStop>>) {

        hasNextPage.value = response.data_extra.nextPage

        if (response.data != null && response.data!!.size > 0) {
            // Load-more results are appended to the existing list in place and the list is set
            // again so its observers hear of them; otherwise the list is replaced, which resets
            // paging results.
            if (busStops.value != null && isLoadMore.value!!) {
                busStops.value!!.addAll(response.data!!)
                busStops.value = busStops.value
            } else {
                busStops.value = response.data as MutableList<BusStop>
            }
        } else if (!isLoadMore.value!!) {
            // An empty first page clears the whole list, so the empty view shows after onFinish;
            // an empty next page keeps the stops already loaded.
            busStops.value = null
        }

    }

    private fun onError(error: Throwable) {
        errorMessage.value = R.string.post_error
        Log.e("Error Msg", error.message.toString())
    }
}
