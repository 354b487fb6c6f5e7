/*
 * Dagger factory that supplies a String by calling AppModule.provideBaseUrl on every get, with no
 * caching of its own.
 */
package sk.calderen.starbet24.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link String}
 */
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static AppModule_ProvideBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(AppModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null base URL fails
    // here instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
