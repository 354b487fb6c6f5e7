/*
 * Builds HomeViewModel instances for Dagger from a provider of HomeRepository.
 */
package sk.calderen.starbet24.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves the provider and constructs a fresh HomeViewModel, so no view model is
    // reused here; sharing of the repository depends on its binding.
    return newInstance(mainRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> mainRepositoryProvider) {
    return new HomeViewModel_Factory(mainRepositoryProvider);
  }

  public static HomeViewModel newInstance(HomeRepository mainRepository) {
    return new HomeViewModel(mainRepository);
  }
}
