/*
 * Binds a stop's arrival view model to the layout and lists that stop's services. The stop is
 * taken from MainActivityViewModel's selection, and only while the fragment's view model holds no
 * stop yet.
 */
package sg.misarex.sgbustime.ui.busStop.lta

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import sg.misarex.sgbustime.base.BaseFragment
import sg.misarex.sgbustime.databinding.LtaBusStopFragmentBinding
import sg.misarex.sgbustime.ui.busStop.MainActivityViewModel

/**
 * The next buses at the stop selected in MainActivityViewModel.
 */
class LtaBusStopFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LtaBusStopFragmentBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProviders.of(this).get(LtaBusStopViewModel::class.java)
        // The view model outlives a recreated view. Once it holds a stop it is not rebound, so the
        // arrivals are not fetched again. If nothing is selected it stays unbound.
        if (viewModel.busStopCode == null) {
            ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
                .selectedBusStop.value?.let { viewModel.bind(it) }
        }
        binding.viewModel = viewModel

        val adapter = LtaBusServiceAdapter()
        binding.busServiceList.layoutManager = LinearLayoutManager(context)
        binding.busServiceList.adapter = adapter
        // Tied to the view's lifecycle, so a recreated view keeps no stale observer. A null list
        // becomes empty.
        viewModel.busServices.observe(viewLifecycleOwner, Observer { adapter.updateBusServices(it.orEmpty()) })

        binding.btnRefresh.setOnClickListener { viewModel.loadBusArrival() }
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        initAdView(binding.adView)
        return binding.root
    }
}
