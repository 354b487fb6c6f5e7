/*
 * Builds BetslipViewModel instances for Dagger, each wired to a BetslipRepository.
 */
package sk.calderen.starbet24.ui.betslip;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.BetslipRepository;

public final class BetslipViewModel_Factory implements Factory<BetslipViewModel> {
  private final Provider<BetslipRepository> mainRepositoryProvider;

  public BetslipViewModel_Factory(Provider<BetslipRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public BetslipViewModel get() {
    // Resolves the repository provider on every call and wraps the result in a new
    // BetslipViewModel, so this factory never hands out the same view model twice.
    return newInstance(mainRepositoryProvider.get());
  }

  /**
   * Stores the provider unresolved; nothing is fetched until get() runs.
   */
  public static BetslipViewModel_Factory create(
      Provider<BetslipRepository> mainRepositoryProvider) {
    return new BetslipViewModel_Factory(mainRepositoryProvider);
  }

  public static BetslipViewModel newInstance(BetslipRepository mainRepository) {
    return new BetslipViewModel(mainRepository);
  }
}
