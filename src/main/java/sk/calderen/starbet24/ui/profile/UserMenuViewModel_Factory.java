/*
 * Builds a UserMenuViewModel for Dagger. get pulls an AuthRepository from the stored provider on
 * every call and passes it to newInstance, so each get yields a new view model.
 */
package sk.calderen.starbet24.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.AuthRepository;

public final class UserMenuViewModel_Factory implements Factory<UserMenuViewModel> {
  /**
   * The provider is only queried inside get, not when the factory is constructed.
   */
  private final Provider<AuthRepository> mainRepositoryProvider;

  public UserMenuViewModel_Factory(Provider<AuthRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public UserMenuViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static UserMenuViewModel_Factory create(
      Provider<AuthRepository> mainRepositoryProvider) {
    return new UserMenuViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Static so that callers holding a repository can build the view model without a provider.
   */
  public static UserMenuViewModel newInstance(AuthRepository mainRepository) {
    return new UserMenuViewModel(mainRepository);
  }
}
