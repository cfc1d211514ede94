/*
 * Provides a new BusStopRepository on every call; nothing is cached between injections.
 */
package sg.misarex.sgbustime.injection.module

import dagger.Module
import dagger.Provides

import sg.misarex.sgbustime.repository.BusStopRepository

@Module
object RepositoryModule {

    @Provides
    fun provideBusStopRepository(): BusStopRepository = BusStopRepository()
}
