/*
 * Dagger factory for PaymentsRepository. The field apiHelperProvider supplies a UserApiHelper.
 * Every get call reads it once and builds a new repository through newInstance. create takes the
 * provider.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.UserApiHelper;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<UserApiHelper> apiHelperProvider;

  public PaymentsRepository_Factory(Provider<UserApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PaymentsRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static PaymentsRepository_Factory create(Provider<UserApiHelper> apiHelperProvider) {
    return new PaymentsRepository_Factory(apiHelperProvider);
  }

  public static PaymentsRepository newInstance(UserApiHelper apiHelper) {
    return new PaymentsRepository(apiHelper);
  }
}
