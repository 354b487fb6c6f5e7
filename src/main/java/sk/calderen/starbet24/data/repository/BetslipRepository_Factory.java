/*
 * Dagger factory for BetslipRepository. get reads the ApiHelper provider on each call and returns
 * a new repository through newInstance. create takes the provider, while newInstance accepts an
 * ApiHelper directly.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;

public final class BetslipRepository_Factory implements Factory<BetslipRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public BetslipRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BetslipRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static BetslipRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new BetslipRepository_Factory(apiHelperProvider);
  }

  public static BetslipRepository newInstance(ApiHelper apiHelper) {
    return new BetslipRepository(apiHelper);
  }
}
