/*
 * Builds a Dagger injector from the network and repository modules and injects the subclass during
 * construction; only BusStopRepository is matched, and other subclasses stay uninjected.
 */
package sg.misarex.sgbustime.base

import sg.misarex.sgbustime.injection.component.DaggerRepositoryInjector
import sg.misarex.sgbustime.injection.component.RepositoryInjector
import sg.misarex.sgbustime.injection.module.NetworkModule
import sg.misarex.sgbustime.injection.module.RepositoryModule
import sg.misarex.sgbustime.repository.BusStopRepository

abstract class BaseRepository {
    private val injector: RepositoryInjector = DaggerRepositoryInjector.builder()
            .networkModule(NetworkModule)
            .repositoryModule(RepositoryModule)
            .build()

    /**
     * Must stay below injector, because initializers run in source order and inject() needs
     * injector already set.
     */
    init {
        inject()
    }

    private fun inject() {
        when(this) {
            is BusStopRepository -> injector.inject(this)
        }
    }
}
