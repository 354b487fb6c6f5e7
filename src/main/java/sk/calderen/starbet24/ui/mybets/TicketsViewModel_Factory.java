/*
 * Creates TicketsViewModel instances: get() asks the stored Provider for a TicketsRepository and
 * passes it to newInstance, which callers can also use directly with a repository already built.
 */
package sk.calderen.starbet24.ui.mybets;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.TicketsRepository;

public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  private final Provider<TicketsRepository> mainRepositoryProvider;

  public TicketsViewModel_Factory(Provider<TicketsRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public TicketsViewModel get() {
    // The repository is fetched on each call rather than at construction, so obtaining it waits
    // until a view model is actually requested.
    return newInstance(mainRepositoryProvider.get());
  }

  public static TicketsViewModel_Factory create(
      Provider<TicketsRepository> mainRepositoryProvider) {
    return new TicketsViewModel_Factory(mainRepositoryProvider);
  }

  public static TicketsViewModel newInstance(TicketsRepository mainRepository) {
    return new TicketsViewModel(mainRepository);
  }
}
