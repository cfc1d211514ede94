/*
 * Builds a ViewModelInjector from a network module and a repository module, and fills each view
 * model's @Inject fields by calling the module providers directly. Four of the eight inject
 * methods delegate to a private helper for their type. Each helper calls one members injector per
 * field and returns the same instance.
 */
package sg.misarex.sgbustime.injection.component;

import dagger.internal.Preconditions;

import sg.misarex.sgbustime.injection.module.NetworkModule;
import sg.misarex.sgbustime.injection.module.RepositoryModule;
import sg.misarex.sgbustime.ui.busStop.BusStopListViewModel;
import sg.misarex.sgbustime.ui.busStop.BusStopListViewModel_MembersInjector;
import sg.misarex.sgbustime.ui.busStop.BusStopViewModel;
import sg.misarex.sgbustime.ui.busStop.MainActivityViewModel;
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel;
import sg.misarex.sgbustime.ui.busStop.lta.LtaBusStopViewModel_MembersInjector;
import sg.misarex.sgbustime.ui.map.MapActivityViewModel;
import sg.misarex.sgbustime.ui.map.MapActivityViewModel_MembersInjector;
import sg.misarex.sgbustime.ui.post.PostListViewModel;
import sg.misarex.sgbustime.ui.post.PostListViewModel_MembersInjector;
import sg.misarex.sgbustime.ui.post.PostViewModel;
import sg.misarex.sgbustime.ui.train.TrainListViewModel;

/**
 * View models without @Inject fields get an inject method that has nothing to do.
 */
public final class DaggerViewModelInjector implements ViewModelInjector {
  /**
   * Both modules are held for the component's lifetime. Their providers are called anew at every
   * injection, so no API client or repository is shared between view models.
   */
  private final NetworkModule networkModule;

  private final RepositoryModule repositoryModule;

  private DaggerViewModelInjector(NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.networkModule = networkModuleParam;
    this.repositoryModule = repositoryModuleParam;
  }

  public static ViewModelInjector.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PostListViewModel postListViewModel) {
    injectPostListViewModel(postListViewModel);
  }

  @Override
  public void inject(PostViewModel postViewModel) {
  }

  @Override
  public void inject(BusStopListViewModel busStopListViewModel) {
    injectBusStopListViewModel(busStopListViewModel);
  }

  @Override
  public void inject(BusStopViewModel busStopViewModel) {
  }

  @Override
  public void inject(LtaBusStopViewModel ltaBusStopViewModel) {
    injectLtaBusStopViewModel(ltaBusStopViewModel);
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
  }

  @Override
  public void inject(MapActivityViewModel mapActivityViewModel) {
    injectMapActivityViewModel(mapActivityViewModel);
  }

  @Override
  public void inject(TrainListViewModel trainListViewModel) {
  }

  /**
   * A PostListViewModel gets a post API client built against the post server's base URL.
   */
  private PostListViewModel injectPostListViewModel(PostListViewModel instance) {
    PostListViewModel_MembersInjector.injectPostApi(instance, networkModule.providePostApi());
    return instance;
  }

  private BusStopListViewModel injectBusStopListViewModel(BusStopListViewModel instance) {
    // Two fields are set, first the repository and then the bus stop API, each from its own fresh
    // provider call.
    BusStopListViewModel_MembersInjector.injectBusStopRepo(instance, repositoryModule.provideBusStopRepository());
    BusStopListViewModel_MembersInjector.injectApi(instance, networkModule.provideBusStopApi());
    return instance;
  }

  private LtaBusStopViewModel injectLtaBusStopViewModel(LtaBusStopViewModel instance) {
    // This view model gets the arrivals client, whose requests carry the AccountKey header added
    // in NetworkModule.
    LtaBusStopViewModel_MembersInjector.injectApi(instance, networkModule.provideMyTransportApi());
    return instance;
  }

  private MapActivityViewModel injectMapActivityViewModel(MapActivityViewModel instance) {
    // Uses the same bus stop API provider as BusStopListViewModel, but gets a separate client
    // instance.
    MapActivityViewModel_MembersInjector.injectApi(instance, networkModule.provideBusStopApi());
    return instance;
  }

  /**
   * Collects both modules; each setter rejects null and returns the builder for chaining.
   */
  private static final class Builder implements ViewModelInjector.Builder {
    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public ViewModelInjector build() {
      // Both modules are required, so a missing one makes build throw before any component exists.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(repositoryModule, RepositoryModule.class);
      return new DaggerViewModelInjector(networkModule, repositoryModule);
    }
  }
}
