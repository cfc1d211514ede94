/*
 * Declares the injector that view models call to receive their @Inject fields, implemented by
 * DaggerViewModelInjector. Each view model type has its own inject overload, because Java picks
 * the overload by the argument's static type.
 */
package sg.misarex.sgbustime.injection.component

import dagger.Component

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

/**
 * Injects the view models' @Inject fields from the network and repository modules.
 */
@Component(modules = [NetworkModule::class, RepositoryModule::class])
interface ViewModelInjector {
    /**
     * In the implementation, the overloads for PostViewModel, BusStopViewModel,
     * MainActivityViewModel and TrainListViewModel have empty bodies.
     */
    fun inject(postListViewModel: PostListViewModel)
    fun inject(postViewModel: PostViewModel)
    fun inject(busStopListViewModel: BusStopListViewModel)
    fun inject(busStopViewModel: BusStopViewModel)
    fun inject(ltaBusStopViewModel: LtaBusStopViewModel)
    fun inject(mainActivityViewModel: MainActivityViewModel)
    fun inject(mapActivityViewModel: MapActivityViewModel)
    fun inject(trainListViewModel: TrainListViewModel)

    /**
     * build throws unless both networkModule and repositoryModule were set.
     */
    @Component.Builder
    interface Builder {
        fun build(): ViewModelInjector

        fun networkModule(networkModule: NetworkModule): Builder

        fun repositoryModule(repositoryModule: RepositoryModule): Builder
    }
}
