/*
 * Dagger factory that builds an OkHttpClient by passing a Context from its provider into
 * AppModule.provideOkHttpClient. The instance create method and the static provideOkHttpClient do
 * the same work; the static form serves callers that already hold a Context.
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
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is pulled from contextProvider on every call, and the module method runs again
    // each time; nothing is cached in this class.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance, Context context) {
    // A null client returned by the module throws at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
  }
}
