/*
 * Dagger factory that supplies the user-side base URL String by calling
 * UserModule.provideUserBaseUrl on every get, with no caching.
 */
package sk.calderen.starbet24.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link String}
 */
public final class UserModule_ProvideUserBaseUrlFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_ProvideUserBaseUrlFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserBaseUrl(module);
  }

  public static UserModule_ProvideUserBaseUrlFactory create(UserModule module) {
    return new UserModule_ProvideUserBaseUrlFactory(module);
  }

  public static String provideUserBaseUrl(UserModule instance) {
    // Throws if the module returns null, so the Retrofit factory that consumes this value never
    // receives a null URL.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBaseUrl());
  }
}
