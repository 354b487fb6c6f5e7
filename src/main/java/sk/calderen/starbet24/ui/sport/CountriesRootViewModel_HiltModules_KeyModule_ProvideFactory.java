/*
 * Exposes CountriesRootViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of its key
 * string. One shared, lazily created instance serves every caller. Both get() and the static
 * provide() return the module's string and fail with a NullPointerException if it is null.
 */
package sk.calderen.starbet24.ui.sport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountriesRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountriesRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CountriesRootViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating the shared instance until create() first touches it. JVM class
  // initialisation keeps that creation thread-safe.
  private static final class InstanceHolder {
    private static final CountriesRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountriesRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
