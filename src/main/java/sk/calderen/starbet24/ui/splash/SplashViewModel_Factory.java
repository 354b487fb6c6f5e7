/*
 * Builds SplashViewModel instances for Dagger. Each get() call pulls an AuthRepository from the
 * stored provider and hands it to newInstance. The static create method wraps a provider in a new
 * factory. Callers that already hold a repository can call newInstance and skip the provider.
 */
package sk.calderen.starbet24.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.AuthRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AuthRepository> mainRepositoryProvider;

  public SplashViewModel_Factory(Provider<AuthRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is asked again on every call, so each get() constructs a fresh view model
    // rather than reusing one.
    return newInstance(mainRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AuthRepository> mainRepositoryProvider) {
    return new SplashViewModel_Factory(mainRepositoryProvider);
  }

  public static SplashViewModel newInstance(AuthRepository mainRepository) {
    return new SplashViewModel(mainRepository);
  }
}
