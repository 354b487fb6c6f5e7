/*
 * Dagger factory that builds the user-side OkHttpClient by passing a Context from its provider
 * into UserModule.provideUserOkHttpClient. It is separate from the AppModule client factory, and
 * its result feeds the user Retrofit factory.
 */
package sk.calderen.starbet24.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for creating instances of {@link OkHttpClient}
 */
public final class UserModule_ProvideUserOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_ProvideUserOkHttpClientFactory(UserModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is pulled from contextProvider on every get, and the module builds the client
    // again each time; this class keeps no instance.
    return provideUserOkHttpClient(module, contextProvider.get());
  }

  public static UserModule_ProvideUserOkHttpClientFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvideUserOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideUserOkHttpClient(UserModule instance, Context context) {
    // A null client from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserOkHttpClient(context));
  }
}
