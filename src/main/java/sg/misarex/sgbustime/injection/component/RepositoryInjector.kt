/*
 * Declares the component that injects repositories; DaggerRepositoryInjector implements it.
 */
package sg.misarex.sgbustime.injection.component

import dagger.Component

import sg.misarex.sgbustime.injection.module.NetworkModule
import sg.misarex.sgbustime.injection.module.RepositoryModule
import sg.misarex.sgbustime.repository.BusStopRepository

/**
 * Injects the repositories' @Inject fields from the network module.
 */
@Component(modules = [NetworkModule::class, RepositoryModule::class])
interface RepositoryInjector {
    fun inject(busStopRepository: BusStopRepository)

    /**
     * Both module setters are declared, but building needs only the network module.
     */
    @Component.Builder
    interface Builder {
        fun build(): RepositoryInjector

        fun networkModule(networkModule: NetworkModule): Builder

        fun repositoryModule(repositoryModule: RepositoryModule): Builder
    }
}
