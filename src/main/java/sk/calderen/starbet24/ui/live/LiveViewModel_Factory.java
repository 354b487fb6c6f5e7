/*
 * Creates LiveViewModel instances: get() asks the stored Provider for a HomeRepository and passes
 * it to newInstance, which callers can also use directly with a repository in hand.
 */
package sk.calderen.starbet24.ui.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public LiveViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public LiveViewModel get() {
    // The repository is fetched on each call rather than at construction, so obtaining it waits
    // until a view model is requested.
    return newInstance(mainRepositoryProvider.get());
  }

  public static LiveViewModel_Factory create(Provider<HomeRepository> mainRepositoryProvider) {
    return new LiveViewModel_Factory(mainRepositoryProvider);
  }

  public static LiveViewModel newInstance(HomeRepository mainRepository) {
    return new LiveViewModel(mainRepository);
  }
}
