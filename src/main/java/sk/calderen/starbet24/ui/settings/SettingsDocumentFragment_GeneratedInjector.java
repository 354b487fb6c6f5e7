package sk.calderen.starbet24.ui.settings;

/**
 * Implemented by the Hilt component, which fills the fragment's injected members through this
 * method.
 */
public interface SettingsDocumentFragment_GeneratedInjector {
  void injectSettingsDocumentFragment(SettingsDocumentFragment settingsDocumentFragment);
}
