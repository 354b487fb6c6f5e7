/*
 * Supplies the BetslipViewModel key string to Dagger: get() and provide() both delegate to
 * KeyModule.provide() and reject a null result through checkNotNullFromProvides. create() returns
 * one shared instance, built on first use of the holder class.
 */
package sk.calderen.starbet24.ui.betslip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BetslipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetslipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetslipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BetslipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetslipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
