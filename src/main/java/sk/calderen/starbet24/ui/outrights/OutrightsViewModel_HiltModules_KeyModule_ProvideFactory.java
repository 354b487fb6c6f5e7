/*
 * Supplies the OutrightsViewModel key string through one shared, stateless factory; get() and the
 * static provide() both end in KeyModule.provide().
 */
package sk.calderen.starbet24.ui.outrights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutrightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutrightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OutrightsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers always receive
    // a string.
    return Preconditions.checkNotNullFromProvides(OutrightsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and every caller
   * then shares it.
   */
  private static final class InstanceHolder {
    private static final OutrightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutrightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
