/*
 * Builds CountriesRootViewModel instances for Dagger. Each get() call pulls a HomeRepository from
 * the stored provider and passes it to newInstance. The static create method wraps a provider in a
 * new factory. newInstance constructs the view model directly from a repository the caller already
 * has.
 */
package sk.calderen.starbet24.ui.sport;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountriesRootViewModel_Factory implements Factory<CountriesRootViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public CountriesRootViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CountriesRootViewModel get() {
    // The provider is consulted on every call, so each get() yields a new view model instance.
    return newInstance(mainRepositoryProvider.get());
  }

  public static CountriesRootViewModel_Factory create(
      Provider<HomeRepository> mainRepositoryProvider) {
    return new CountriesRootViewModel_Factory(mainRepositoryProvider);
  }

  public static CountriesRootViewModel newInstance(HomeRepository mainRepository) {
    return new CountriesRootViewModel(mainRepository);
  }
}
