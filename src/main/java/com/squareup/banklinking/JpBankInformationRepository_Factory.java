/*
 * Supplies JpBankInformationRepository instances from Providers of a BankAccountService and a
 * FailureMessageFactory. get resolves the service first, then the message factory, and passes both
 * to newInstance, which calls the repository constructor; create only stores the Providers.
 */
package com.squareup.banklinking;

import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JpBankInformationRepository_Factory implements Factory<JpBankInformationRepository> {
  private final Provider<BankAccountService> bankAccountServiceProvider;

  private final Provider<FailureMessageFactory> messageFactoryProvider;

  public JpBankInformationRepository_Factory(
      Provider<BankAccountService> bankAccountServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.messageFactoryProvider = messageFactoryProvider;
  }

  /**
   * A new repository is built per call, so any state it holds is not shared between callers of
   * get.
   */
  @Override
  public JpBankInformationRepository get() {
    return newInstance(bankAccountServiceProvider.get(), messageFactoryProvider.get());
  }

  public static JpBankInformationRepository_Factory create(
      Provider<BankAccountService> bankAccountServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider) {
    return new JpBankInformationRepository_Factory(bankAccountServiceProvider, messageFactoryProvider);
  }

  /**
   * Constructs the repository directly from given values, skipping the Providers.
   */
  public static JpBankInformationRepository newInstance(BankAccountService bankAccountService,
      FailureMessageFactory messageFactory) {
    return new JpBankInformationRepository(bankAccountService, messageFactory);
  }
}
