/*
 * Sets the api field of an already built BusStopRepository by taking a BusStopApi from the held
 * provider and assigning it directly, so that field must be reachable from this package.
 */
package sg.misarex.sgbustime.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import sg.misarex.sgbustime.network.BusStopApi;

public final class BusStopRepository_MembersInjector implements MembersInjector<BusStopRepository> {
  private final Provider<BusStopApi> apiProvider;

  public BusStopRepository_MembersInjector(Provider<BusStopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BusStopRepository> create(Provider<BusStopApi> apiProvider) {
    return new BusStopRepository_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BusStopRepository instance) {
    // The provider is asked anew on each call, and this injector keeps no copy of the value.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(BusStopRepository instance, BusStopApi api) {
    instance.api = api;
  }
}
