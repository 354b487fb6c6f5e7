/*
 * Dagger factory for ResultsRepository. get reads the ApiHelper provider on each call and returns
 * a new repository from newInstance. create and newInstance wire in a provider or a helper
 * directly.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;

public final class ResultsRepository_Factory implements Factory<ResultsRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public ResultsRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ResultsRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static ResultsRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new ResultsRepository_Factory(apiHelperProvider);
  }

  public static ResultsRepository newInstance(ApiHelper apiHelper) {
    return new ResultsRepository(apiHelper);
  }
}
