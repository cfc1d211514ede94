/*
 * Hands an existing LtaBusStopViewModel its MyTransportAPI by taking one from the stored provider
 * and writing it straight into the instance's api field.
 */
package sg.misarex.sgbustime.ui.busStop.lta;

import dagger.MembersInjector;

import javax.inject.Provider;

import sg.misarex.sgbustime.network.MyTransportAPI;

public final class LtaBusStopViewModel_MembersInjector  implements MembersInjector<LtaBusStopViewModel> {
    private final Provider<MyTransportAPI> apiProvider;

    public LtaBusStopViewModel_MembersInjector(Provider<MyTransportAPI> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<LtaBusStopViewModel> create(
            Provider<MyTransportAPI> apiProvider) {
        return new LtaBusStopViewModel_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(LtaBusStopViewModel instance) {
        // The provider is queried on every call, so injecting twice overwrites the field with
        // whatever the provider returns the second time.
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(LtaBusStopViewModel instance, MyTransportAPI api) {
        instance.api = api;
    }
}
