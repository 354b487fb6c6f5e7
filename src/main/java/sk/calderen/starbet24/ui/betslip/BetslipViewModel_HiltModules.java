/*
 * Registers BetslipViewModel with Hilt: BindsModule places the injected instance into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * string set.
 */
package sk.calderen.starbet24.ui.betslip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BetslipViewModel_HiltModules {
  private BetslipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sk.calderen.starbet24.ui.betslip.BetslipViewModel")
    public abstract ViewModel binds(BetslipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey in BindsModule exactly, because the two entries pair up by this
      // text.
      return "sk.calderen.starbet24.ui.betslip.BetslipViewModel";
    }
  }
}
