/*
 * Wraps a PostApi provider. injectMembers asks the provider for a new value on every call and
 * passes it to the static injectPostApi, which writes the field directly. create only calls the
 * constructor.
 */
package sg.misarex.sgbustime.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import sg.misarex.sgbustime.network.PostApi;

/**
 * Sets the postApi field of a PostListViewModel that already exists.
 */
public final class PostListViewModel_MembersInjector implements MembersInjector<PostListViewModel> {
  private final Provider<PostApi> postApiProvider;

  public PostListViewModel_MembersInjector(Provider<PostApi> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<PostListViewModel> create(Provider<PostApi> postApiProvider) {
    return new PostListViewModel_MembersInjector(postApiProvider);
  }

  @Override
  public void injectMembers(PostListViewModel instance) {
    injectPostApi(instance, postApiProvider.get());
  }

  public static void injectPostApi(PostListViewModel instance, PostApi postApi) {
    instance.postApi = postApi;
  }
}
