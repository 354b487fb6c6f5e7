/*
 * Registers SplashViewModel with Hilt through two Dagger modules. KeyModule adds the class name to
 * a set of strings, and BindsModule puts the view model into a ViewModel map under that same
 * string as key. The two strings must stay identical for a key to find its binding.
 */
package sk.calderen.starbet24.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "sk.calderen.starbet24.ui.splash.SplashViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sk.calderen.starbet24.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
