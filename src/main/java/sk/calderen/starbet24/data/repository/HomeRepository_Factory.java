/*
 * Dagger factory for HomeRepository, built from an ApiHelper provider and a UserApiHelper
 * provider. get obtains one value from each provider per call and passes them, ApiHelper first, to
 * newInstance, which constructs a new HomeRepository. No instance is stored between calls. create
 * wraps two providers, and newInstance takes ready helpers.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;
import sk.calderen.starbet24.data.api.UserApiHelper;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserApiHelper> userApiHelperProvider;

  public HomeRepository_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.userApiHelperProvider = userApiHelperProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(apiHelperProvider.get(), userApiHelperProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    return new HomeRepository_Factory(apiHelperProvider, userApiHelperProvider);
  }

  public static HomeRepository newInstance(ApiHelper apiHelper, UserApiHelper userApiHelper) {
    return new HomeRepository(apiHelper, userApiHelper);
  }
}
