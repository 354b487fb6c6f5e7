/*
 * Builds a FundsViewModel for Dagger. get pulls a PaymentsRepository from the stored provider on
 * every call and passes it to newInstance, so each get yields a new view model.
 */
package sk.calderen.starbet24.ui.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.calderen.starbet24.data.repository.PaymentsRepository;

public final class FundsViewModel_Factory implements Factory<FundsViewModel> {
  /**
   * The provider is only queried inside get, not when the factory is constructed.
   */
  private final Provider<PaymentsRepository> mainRepositoryProvider;

  public FundsViewModel_Factory(Provider<PaymentsRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public FundsViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static FundsViewModel_Factory create(
      Provider<PaymentsRepository> mainRepositoryProvider) {
    return new FundsViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Static so that callers holding a repository can build the view model without a provider.
   */
  public static FundsViewModel newInstance(PaymentsRepository mainRepository) {
    return new FundsViewModel(mainRepository);
  }
}
