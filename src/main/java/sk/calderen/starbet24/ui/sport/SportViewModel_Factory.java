/*
 * Builds SportViewModel instances for Dagger. Each get() call takes a HomeRepository from the
 * stored provider and passes it to newInstance. The static create method wraps a provider in a new
 * factory. newInstance lets callers construct the view model from a repository they already hold.
 */
package sk.calderen.starbet24.ui.sport;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SportViewModel_Factory implements Factory<SportViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public SportViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SportViewModel get() {
    // Because the provider is asked on each call, every get() returns a distinct view model.
    return newInstance(mainRepositoryProvider.get());
  }

  public static SportViewModel_Factory create(
      Provider<HomeRepository> mainRepositoryProvider) {
    return new SportViewModel_Factory(mainRepositoryProvider);
  }

  public static SportViewModel newInstance(HomeRepository mainRepository) {
    return new SportViewModel(mainRepository);
  }
}
