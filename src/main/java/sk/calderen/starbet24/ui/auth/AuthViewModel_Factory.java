/*
 * Builds AuthViewModel instances for Dagger from a provider of AuthRepository.
 */
package sk.calderen.starbet24.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.AuthRepository;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> mainRepositoryProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call asks the provider for a repository and constructs a fresh AuthViewModel, so no
    // view model is reused here; whether the repository is shared depends on how it is bound.
    return newInstance(mainRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static AuthViewModel_Factory create(Provider<AuthRepository> mainRepositoryProvider) {
    return new AuthViewModel_Factory(mainRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthRepository mainRepository) {
    return new AuthViewModel(mainRepository);
  }
}
