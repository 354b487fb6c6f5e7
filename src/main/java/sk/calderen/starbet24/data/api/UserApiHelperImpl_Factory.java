/*
 * Dagger factory for UserApiHelperImpl. get asks the UserApiService provider for a value on every
 * call and wraps it in a new helper. create builds the factory from a provider, and newInstance
 * builds the helper from a service passed in directly.
 */
package sk.calderen.starbet24.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiHelperImpl_Factory implements Factory<UserApiHelperImpl> {
  private final Provider<UserApiService> apiServiceProvider;

  public UserApiHelperImpl_Factory(Provider<UserApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserApiHelperImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserApiHelperImpl_Factory create(Provider<UserApiService> apiServiceProvider) {
    return new UserApiHelperImpl_Factory(apiServiceProvider);
  }

  public static UserApiHelperImpl newInstance(UserApiService apiService) {
    return new UserApiHelperImpl(apiService);
  }
}
