/*
 * Dagger factory that exposes UserApiHelper by passing a UserApiHelperImpl from its provider
 * through UserModule.provideUserApiHelper. Callers asking for the interface therefore get whatever
 * the module returns for that implementation. get resolves the implementation and then delegates
 * to the static method, which can also be called directly with an existing instance.
 */
package sk.calderen.starbet24.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.calderen.starbet24.data.api.UserApiHelper;
import sk.calderen.starbet24.data.api.UserApiHelperImpl;

/**
 * A {@link Factory} for creating instances of {@link UserApiHelper}
 */
public final class UserModule_ProvideUserApiHelperFactory implements Factory<UserApiHelper> {
  private final UserModule module;

  private final Provider<UserApiHelperImpl> userApiHelperProvider;

  public UserModule_ProvideUserApiHelperFactory(UserModule module,
      Provider<UserApiHelperImpl> userApiHelperProvider) {
    this.module = module;
    this.userApiHelperProvider = userApiHelperProvider;
  }

  @Override
  public UserApiHelper get() {
    // The implementation is resolved from userApiHelperProvider on every get; any reuse depends on
    // that provider, not on this factory.
    return provideUserApiHelper(module, userApiHelperProvider.get());
  }

  public static UserModule_ProvideUserApiHelperFactory create(UserModule module,
      Provider<UserApiHelperImpl> userApiHelperProvider) {
    return new UserModule_ProvideUserApiHelperFactory(module, userApiHelperProvider);
  }

  public static UserApiHelper provideUserApiHelper(UserModule instance, UserApiHelperImpl userApiHelper) {
    // Throws if the module hands back null, so a UserApiHelper obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiHelper(userApiHelper));
  }
}
