/*
 * Creates LinkBankAccount objects from a BankLinkingStarter provider and a Res provider. get
 * resolves both and hands them to newInstance, which calls the constructor, while create only
 * stores the providers for later use.
 */
package com.squareup.help.tutorials.content;

import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkBankAccount_Factory implements Factory<LinkBankAccount> {
  private final Provider<BankLinkingStarter> bankLinkingStarterProvider;

  private final Provider<Res> resProvider;

  public LinkBankAccount_Factory(
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<Res> resProvider
  ) {
    this.bankLinkingStarterProvider = bankLinkingStarterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public LinkBankAccount get() {
    // Dependencies are resolved afresh on each call, so whether the starter or resources are
    // shared is up to the providers, not this class.
    return newInstance(bankLinkingStarterProvider.get(), resProvider.get());
  }

  public static LinkBankAccount_Factory create(
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<Res> resProvider
  ) {
    return new LinkBankAccount_Factory(bankLinkingStarterProvider, resProvider);
  }

  public static LinkBankAccount newInstance(BankLinkingStarter bankLinkingStarter, Res res) {
    return new LinkBankAccount(bankLinkingStarter, res);
  }
}
