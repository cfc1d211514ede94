/*
 * Fills the busStopRepo and api fields of an existing BusStopListViewModel from two held
 * providers, the repository first and then the api, by plain field assignment. The static inject
 * methods let a caller set one field with a value it already holds.
 */
package sg.misarex.sgbustime.ui.busStop;

import dagger.MembersInjector;

import javax.inject.Provider;

import sg.misarex.sgbustime.network.BusStopApi;
import sg.misarex.sgbustime.repository.BusStopRepository;

public final class BusStopListViewModel_MembersInjector implements MembersInjector<BusStopListViewModel> {
  private final Provider<BusStopRepository> busStopRepoProvider;

  private final Provider<BusStopApi> apiProvider;

  public BusStopListViewModel_MembersInjector(Provider<BusStopRepository> busStopRepoProvider,
      Provider<BusStopApi> apiProvider) {
    this.busStopRepoProvider = busStopRepoProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BusStopListViewModel> create(
      Provider<BusStopRepository> busStopRepoProvider, Provider<BusStopApi> apiProvider) {
    return new BusStopListViewModel_MembersInjector(busStopRepoProvider, apiProvider);
  }

  @Override
  public void injectMembers(BusStopListViewModel instance) {
    // Each provider is queried on every call, and nothing is cached in this injector.
    injectBusStopRepo(instance, busStopRepoProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * The field is written with no null check, so a null argument leaves it null.
   */
  public static void injectBusStopRepo(BusStopListViewModel instance, BusStopRepository busStopRepo) {
    instance.busStopRepo = busStopRepo;
  }

  public static void injectApi(BusStopListViewModel instance, BusStopApi api) {
    instance.api = api;
  }
}
