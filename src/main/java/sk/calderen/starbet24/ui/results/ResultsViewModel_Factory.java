/*
 * Builds a ResultsViewModel for Dagger. get pulls a ResultsRepository from the stored provider on
 * every call and passes it to newInstance, so each get yields a new view model.
 */
package sk.calderen.starbet24.ui.results;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.ResultsRepository;

public final class ResultsViewModel_Factory implements Factory<ResultsViewModel> {
  /**
   * The provider is only queried inside get, not when the factory is constructed.
   */
  private final Provider<ResultsRepository> mainRepositoryProvider;

  public ResultsViewModel_Factory(Provider<ResultsRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ResultsViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static ResultsViewModel_Factory create(
      Provider<ResultsRepository> mainRepositoryProvider) {
    return new ResultsViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Static so that callers holding a repository can build the view model without a provider.
   */
  public static ResultsViewModel newInstance(ResultsRepository mainRepository) {
    return new ResultsViewModel(mainRepository);
  }
}
