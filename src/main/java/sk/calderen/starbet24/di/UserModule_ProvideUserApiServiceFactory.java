/*
 * Dagger factory that turns the Retrofit instance from its provider into a UserApiService through
 * UserModule.provideUserApiService. It depends on the Retrofit binding, so a Retrofit must be
 * resolvable before this factory's get can succeed.
 */
package sk.calderen.starbet24.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sk.calderen.starbet24.data.api.UserApiService;

/**
 * A {@link Factory} for creating instances of {@link UserApiService}
 */
public final class UserModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideUserApiServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    // A Retrofit is requested from retrofitProvider on each call, and the module method runs again
    // to build the service.
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static UserModule_ProvideUserApiServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService provideUserApiService(UserModule instance, Retrofit retrofit) {
    // A null service from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiService(retrofit));
  }
}
