/*
 * Gives an existing MapActivityViewModel its BusStopApi by getting one from the held provider and
 * writing it to the api field. The create method and the public constructor build the same
 * injector.
 */
package sg.misarex.sgbustime.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import sg.misarex.sgbustime.network.BusStopApi;

public final class MapActivityViewModel_MembersInjector implements MembersInjector<MapActivityViewModel> {
    private final Provider<BusStopApi> apiProvider;
    public MapActivityViewModel_MembersInjector(Provider<BusStopApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(MapActivityViewModel instance) {
        injectApi(instance, apiProvider.get());
    }

    public static MembersInjector<MapActivityViewModel> create(Provider<BusStopApi> apiProvider){
        return new MapActivityViewModel_MembersInjector(apiProvider);
    }

    public static void injectApi(MapActivityViewModel instance, BusStopApi api) {
        // No null check is made, so passing null clears the field.
        instance.api = api;
    }
}
