package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;
import sk.calderen.starbet24.data.api.UserApiHelper;

/**
 * Dagger factory for AuthRepository that holds one provider for ApiHelper and one for
 * UserApiHelper. get takes a value from each provider and passes both to newInstance, which calls
 * the constructor in that argument order. The factory keeps no instance, so each get returns a new
 * repository. create wires the providers, and newInstance lets callers supply both helpers
 * directly.
 */
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserApiHelper> userApiHelperProvider;

  public AuthRepository_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.userApiHelperProvider = userApiHelperProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiHelperProvider.get(), userApiHelperProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    return new AuthRepository_Factory(apiHelperProvider, userApiHelperProvider);
  }

  public static AuthRepository newInstance(ApiHelper apiHelper, UserApiHelper userApiHelper) {
    return new AuthRepository(apiHelper, userApiHelper);
  }
}
