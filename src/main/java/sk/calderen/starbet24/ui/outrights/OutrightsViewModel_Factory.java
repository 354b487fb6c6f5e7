/*
 * Creates OutrightsViewModel instances: get() asks the stored Provider for a HomeRepository and
 * passes it to newInstance, which callers can also use directly with a repository already built.
 */
package sk.calderen.starbet24.ui.outrights;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

public final class OutrightsViewModel_Factory implements Factory<OutrightsViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public OutrightsViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OutrightsViewModel get() {
    // The repository is fetched on each call rather than at construction, so obtaining it waits
    // until a view model is actually requested.
    return newInstance(mainRepositoryProvider.get());
  }

  public static OutrightsViewModel_Factory create(
      Provider<HomeRepository> mainRepositoryProvider) {
    return new OutrightsViewModel_Factory(mainRepositoryProvider);
  }

  public static OutrightsViewModel newInstance(HomeRepository mainRepository) {
    return new OutrightsViewModel(mainRepository);
  }
}
