/*
 * Dagger factory for NewsRepository. Its apiHelperProvider supplies a UserApiHelper, not an
 * ApiHelper. get reads that provider on each call and returns a new repository through
 * newInstance.
 */
package sk.calderen.starbet24.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.UserApiHelper;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<UserApiHelper> apiHelperProvider;

  public NewsRepository_Factory(Provider<UserApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public NewsRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static NewsRepository_Factory create(Provider<UserApiHelper> apiHelperProvider) {
    return new NewsRepository_Factory(apiHelperProvider);
  }

  public static NewsRepository newInstance(UserApiHelper apiHelper) {
    return new NewsRepository(apiHelper);
  }
}
