/*
 * Builds ResendEmailRepository from a BankAccountService and a FailureMessageFactory, both reached
 * through providers held in final fields. get() resolves both providers and passes the results to
 * newInstance, which calls the repository constructor directly.
 */
package com.squareup.banklinking.resendemail;

import com.squareup.banklinking.BankAccountService;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendEmailRepository_Factory implements Factory<ResendEmailRepository> {
  private final Provider<BankAccountService> bankAccountServiceProvider;

  private final Provider<FailureMessageFactory> messageFactoryProvider;

  public ResendEmailRepository_Factory(Provider<BankAccountService> bankAccountServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider) {
    this.bankAccountServiceProvider = bankAccountServiceProvider;
    this.messageFactoryProvider = messageFactoryProvider;
  }

  @Override
  public ResendEmailRepository get() {
    // The service provider is queried before the message factory provider because arguments are
    // evaluated left to right. Each call builds a separate repository, so shared state between
    // repositories can only come from the objects the providers return.
    return newInstance(bankAccountServiceProvider.get(), messageFactoryProvider.get());
  }

  public static ResendEmailRepository_Factory create(
      Provider<BankAccountService> bankAccountServiceProvider,
      Provider<FailureMessageFactory> messageFactoryProvider) {
    return new ResendEmailRepository_Factory(bankAccountServiceProvider, messageFactoryProvider);
  }

  public static ResendEmailRepository newInstance(BankAccountService bankAccountService,
      FailureMessageFactory messageFactory) {
    return new ResendEmailRepository(bankAccountService, messageFactory);
  }
}
