/*
 * Registers NewsViewModel with Dagger multibindings: BindsModule puts it into a map of ViewModel
 * under a string key, and KeyModule adds the same string to a set of keys.
 */
package sk.calderen.starbet24.ui.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the two nested modules.
   */
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sk.calderen.starbet24.ui.news.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey above so the set entry and the map key
      // name the same view model.
      return "sk.calderen.starbet24.ui.news.NewsViewModel";
    }
  }
}
