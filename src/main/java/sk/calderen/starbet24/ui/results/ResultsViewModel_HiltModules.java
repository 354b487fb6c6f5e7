/*
 * Registers ResultsViewModel with Hilt's view-model lookup in two parts. KeyModule adds its fully
 * qualified class name to a set of strings, and BindsModule maps that same string to the instance
 * typed as ViewModel.
 */
package sk.calderen.starbet24.ui.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultsViewModel_HiltModules {
  private ResultsViewModel_HiltModules() {}

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "sk.calderen.starbet24.ui.results.ResultsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The StringKey text equals the string returned by KeyModule.provide, so both registrations
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("sk.calderen.starbet24.ui.results.ResultsViewModel")
    public abstract ViewModel binds(ResultsViewModel vm);
  }
}
