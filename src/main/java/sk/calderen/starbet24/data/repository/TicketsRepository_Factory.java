/*
 * Dagger factory for TicketsRepository. Each get call takes an ApiHelper from the provider and
 * builds a new repository with newInstance. create accepts the provider, and newInstance accepts
 * the helper itself.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.ApiHelper;

public final class TicketsRepository_Factory implements Factory<TicketsRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public TicketsRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TicketsRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static TicketsRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new TicketsRepository_Factory(apiHelperProvider);
  }

  public static TicketsRepository newInstance(ApiHelper apiHelper) {
    return new TicketsRepository(apiHelper);
  }
}
