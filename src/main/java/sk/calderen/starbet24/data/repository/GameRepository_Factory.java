/*
 * Dagger factory for GameRepository that keeps a provider for ApiHelper and another for
 * UserApiHelper. Each get call reads both providers and hands the values to newInstance, which
 * builds a new GameRepository with ApiHelper first and UserApiHelper second. Nothing is cached
 * here. create builds the factory, and newInstance skips the providers altogether.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;
import sk.calderen.starbet24.data.api.UserApiHelper;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserApiHelper> userApiHelperProvider;

  public GameRepository_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.userApiHelperProvider = userApiHelperProvider;
  }

  @Override
  public GameRepository get() {
    return newInstance(apiHelperProvider.get(), userApiHelperProvider.get());
  }

  public static GameRepository_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<UserApiHelper> userApiHelperProvider) {
    return new GameRepository_Factory(apiHelperProvider, userApiHelperProvider);
  }

  public static GameRepository newInstance(ApiHelper apiHelper, UserApiHelper userApiHelper) {
    return new GameRepository(apiHelper, userApiHelper);
  }
}
