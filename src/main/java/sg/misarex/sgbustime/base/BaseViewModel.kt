/*
 * Base view model that builds a Dagger injector from the network and repository modules and
 * injects each listed subclass when it is constructed. Injection runs in the base constructor,
 * before the subclass's own property initializers and init blocks, so those can already use
 * injected fields.
 */
package sg.misarex.sgbustime.base

import android.arch.lifecycle.ViewModel

import sg.misarex.sgbustime.injection.component.DaggerViewModelInjector
import sg.misarex.sgbustime.injection.component.ViewModelInjector
import sg.misarex.sgbustime.injection.module.NetworkModule
import sg.misarex.sgbustime.injection.module.RepositoryModule
import sg.misarex.sgbustime.ui.busStop.BusStopListViewModel
import sg.misarex.sgbustime.ui.busStop.BusStopViewModel
import sg.misarex.sgbustime.ui.busStop.MainActivityViewModel
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel
import sg.misarex.sgbustime.ui.map.MapActivityViewModel
import sg.misarex.sgbustime.ui.post.PostListViewModel
import sg.misarex.sgbustime.ui.post.PostViewModel
import sg.misarex.sgbustime.ui.train.TrainListViewModel

abstract class BaseViewModel : ViewModel() {

    private val injector: ViewModelInjector = DaggerViewModelInjector
            .builder()
            .networkModule(NetworkModule)
            .repositoryModule(RepositoryModule)
            .build()

    /**
     * Kept after injector because initializers run in source order; if the two were swapped,
     * inject() would use an unset injector.
     */
    init {
        inject()
    }

    private fun inject() {
        // Each case calls the inject overload for that exact type; a new view model must be added
        // here, or it falls through and stays uninjected.
        when(this) {
            is PostListViewModel -> injector.inject(this)
            is PostViewModel -> injector.inject(this)
            is BusStopListViewModel -> injector.inject(this)
            is BusStopViewModel -> injector.inject(this)
            is LtaBusStopViewModel -> injector.inject(this)
            is MainActivityViewModel -> injector.inject(this)
            is MapActivityViewModel -> injector.inject(this)
            is TrainListViewModel -> injector.inject(this)
        }
    }

}
