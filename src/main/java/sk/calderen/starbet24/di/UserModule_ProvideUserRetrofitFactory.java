/*
 * Dagger factory that assembles the user-side Retrofit from two dependencies: an OkHttpClient and
 * a base URL String, each taken from its own provider and handed to
 * UserModule.provideUserRetrofit. In this document those values come from the user OkHttpClient
 * and base URL factories, and the resulting Retrofit is what the user API service factory
 * consumes. No value is cached between calls.
 */
package sk.calderen.starbet24.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating instances of {@link Retrofit}
 */
public final class UserModule_ProvideUserRetrofitFactory implements Factory<Retrofit> {
  private final UserModule module;

  private final Provider<OkHttpClient> userOkHttpClientProvider;

  /**
   * Typed only as Provider<String>; which String binding fills it is decided by the component
   * wiring, not by this class.
   */
  private final Provider<String> userBaseUrlProvider;

  public UserModule_ProvideUserRetrofitFactory(UserModule module,
      Provider<OkHttpClient> userOkHttpClientProvider, Provider<String> userBaseUrlProvider) {
    this.module = module;
    this.userOkHttpClientProvider = userOkHttpClientProvider;
    this.userBaseUrlProvider = userBaseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the URL, and both providers are asked again on every get, so
    // each call can do fresh upstream work.
    return provideUserRetrofit(module, userOkHttpClientProvider.get(), userBaseUrlProvider.get());
  }

  public static UserModule_ProvideUserRetrofitFactory create(UserModule module,
      Provider<OkHttpClient> userOkHttpClientProvider, Provider<String> userBaseUrlProvider) {
    return new UserModule_ProvideUserRetrofitFactory(module, userOkHttpClientProvider, userBaseUrlProvider);
  }

  public static Retrofit provideUserRetrofit(UserModule instance, OkHttpClient userOkHttpClient,
      String userBaseUrl) {
    // Throws if the module returns null, so a failure to build Retrofit surfaces here rather than
    // later in the API service factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRetrofit(userOkHttpClient, userBaseUrl));
  }
}
