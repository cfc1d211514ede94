/*
 * Builds a RepositoryInjector whose inject fills a BusStopRepository's API field from the network
 * module it was built with. Only the network module is kept, and build refuses to run without one.
 */
package sg.misarex.sgbustime.injection.component;

import dagger.internal.Preconditions;

import sg.misarex.sgbustime.injection.module.NetworkModule;
import sg.misarex.sgbustime.injection.module.RepositoryModule;
import sg.misarex.sgbustime.repository.BusStopRepository;
import sg.misarex.sgbustime.repository.BusStopRepository_MembersInjector;

public final class DaggerRepositoryInjector implements RepositoryInjector {
  private final NetworkModule networkModule;

  private DaggerRepositoryInjector(NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
  }

  /**
   * Returns a fresh Builder each time; networkModule must be set on it before build.
   */
  public static RepositoryInjector.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BusStopRepository busStopRepository) {
    injectBusStopRepository(busStopRepository);
  }

  private BusStopRepository injectBusStopRepository(BusStopRepository instance) {
    // provideBusStopApi builds a new Retrofit client on every call, so each injected repository
    // gets its own client.
    BusStopRepository_MembersInjector.injectApi(instance, networkModule.provideBusStopApi());
    return instance;
  }

  private static final class Builder implements RepositoryInjector.Builder {
    private NetworkModule networkModule;

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // checkNotNull throws on null, so the stored module is never null.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The repository module provides nothing that a repository injects, so it is only checked.
     */
    @Override
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public RepositoryInjector build() {
      // Throws if networkModule was never called; repositoryModule is not required here.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerRepositoryInjector(networkModule);
    }
  }
}
