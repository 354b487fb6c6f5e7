/*
 * Builds GameViewModel instances for Dagger; the view model is constructed from a HomeRepository,
 * the same repository type HomeViewModel_Factory uses.
 */
package sk.calderen.starbet24.ui.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.HomeRepository;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<HomeRepository> mainRepositoryProvider;

  public GameViewModel_Factory(Provider<HomeRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GameViewModel get() {
    // Fetches a repository from the provider on each call and constructs a new GameViewModel with
    // it.
    return newInstance(mainRepositoryProvider.get());
  }

  /**
   * Keeps the provider unresolved until get() is called.
   */
  public static GameViewModel_Factory create(Provider<HomeRepository> mainRepositoryProvider) {
    return new GameViewModel_Factory(mainRepositoryProvider);
  }

  public static GameViewModel newInstance(HomeRepository mainRepository) {
    return new GameViewModel(mainRepository);
  }
}
