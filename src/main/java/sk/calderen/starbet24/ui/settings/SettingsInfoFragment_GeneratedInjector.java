package sk.calderen.starbet24.ui.settings;

/**
 * Implemented by the Hilt component, which fills the fragment's injected members through this
 * method.
 */
public interface SettingsInfoFragment_GeneratedInjector {
  void injectSettingsInfoFragment(SettingsInfoFragment settingsInfoFragment);
}
