package sk.calderen.starbet24.ui.splash;

/**
 * Implemented by the Hilt component, which fills the fragment's injected members through this
 * method.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
