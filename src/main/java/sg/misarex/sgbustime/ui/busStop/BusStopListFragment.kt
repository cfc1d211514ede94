/*
 * Connects the stop list to BusStopListViewModel. Location and address updates from the host
 * activity feed the view model, its busStops LiveData feeds BusStopListAdapter, and a tapped stop
 * is written to the activity-scoped MainActivityViewModel. Paging is driven by the scroll listener
 * and searching by the SearchView. The progress bar, the current address and the empty view follow
 * the view model's LiveData.
 */
package sg.misarex.sgbustime.ui.busStop

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable

import sg.misarex.sgbustime.R
import sg.misarex.sgbustime.base.BaseLocationFragment
import sg.misarex.sgbustime.injection.ViewModelFactory
import sg.misarex.sgbustime.ui.customAnimation.CustomItemAnimator
import sg.misarex.sgbustime.ui.customView.EmptyView
import sg.misarex.sgbustime.ui.customView.FullWithSearchView
import sg.misarex.sgbustime.utils.setMutableErrorText
import sg.misarex.sgbustime.utils.setMutableText
import sg.misarex.sgbustime.utils.setMutableVisibility

/**
 * The bus stops near the phone, nearest first: each new location reloads them, scrolling to the
 * end loads the next page, and the search box narrows them down.
 */
class BusStopListFragment : BaseLocationFragment() {
    private lateinit var viewModel: BusStopListViewModel
    /**
     * Holds both activity subscriptions from onCreate so that onDestroy can end them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(BusStopListViewModel::class.java)
        // Subscribed in onCreate rather than onCreateView, so the subscriptions last across view
        // recreation. Each new location is stored, then a refresh is started.
        disposables.add(mActivity.currentLocationObservable.subscribe {
            viewModel.currentLocation.value = it
            viewModel.refresh()
        })
        disposables.add(mActivity.addressStrObservable.subscribe { viewModel.currentLocationStr.value = it })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bus_stop_list, container, false)
        // Scoped to the activity, not to this fragment, so the selection reaches MainActivity's
        // observer, which opens the stop's arrival screen.
        val mainActivityViewModel = ViewModelProviders.of(mActivity).get(MainActivityViewModel::class.java)
        val adapter = BusStopListAdapter { mainActivityViewModel.selectedBusStop.value = it }
        // With viewLifecycleOwner this observer is removed when the view is destroyed, so a
        // recreated view does not add a second one. A null list shows as empty.
        viewModel.busStops.observe(viewLifecycleOwner, Observer {
            adapter.updateBusStops(it.orEmpty(), viewModel.currentLocation.value)
        })

        view.findViewById<RecyclerView>(R.id.busStopList).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = CustomItemAnimator()
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // When canScrollVertically(1) is false the list is at its end. Paging is
                    // skipped for an empty list and while isLoading is true, because onScrolled
                    // fires many times during one scroll. A null isLoading counts as not loading.
                    if (!recyclerView.canScrollVertically(1) && adapter.itemCount > 0 && viewModel.isLoading.value != true) {
                        viewModel.loadNextPage()
                    }
                }
            })
        }

        view.findViewById<FullWithSearchView>(R.id.searchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.q.value = query
                    viewModel.refresh()
                    // Returning false leaves the default submit handling to the SearchView.
                    return false
                }

                // Typing alone never searches; only a submitted query does.
                override fun onQueryTextChange(newText: String): Boolean = false
            })
            setOnCloseListener {
                viewModel.clearSearch()
                false
            }
        }

        // These observe through the view's parent activity, so they follow the activity's
        // lifecycle, not the view's.
        setMutableText(view.findViewById(R.id.currentLocation), viewModel.currentLocationStr)
        setMutableVisibility(view.findViewById(R.id.progressBar), viewModel.loadingVisibility)
        val emptyView = view.findViewById<EmptyView>(R.id.emptyView)
        setMutableVisibility(emptyView, viewModel.emptyViewVisibility)
        setMutableErrorText(emptyView, viewModel.errorMessage)
        return view
    }
}
