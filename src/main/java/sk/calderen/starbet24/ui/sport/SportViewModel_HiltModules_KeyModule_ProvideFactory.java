/*
 * Exposes SportViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of its key string,
 * shared as one lazily created instance. get() and the static provide() both return that string.
 * They throw a NullPointerException if the module ever returned null.
 */
package sk.calderen.starbet24.ui.sport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SportViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialisation of this holder creates the single instance on the first create() call,
  // thread-safely.
  private static final class InstanceHolder {
    private static final SportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
