/*
 * Exposes KeyModule.provide as a Factory of String through one shared instance, which the holder
 * class creates only when create is first called.
 */
package sk.calderen.starbet24.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FundsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FundsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
