/*
 * Registers AuthViewModel with Hilt: BindsModule puts the injected instance into a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package sk.calderen.starbet24.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sk.calderen.starbet24.ui.auth.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, since the set entry and the map key
      // pair up by this text.
      return "sk.calderen.starbet24.ui.auth.AuthViewModel";
    }
  }
}
