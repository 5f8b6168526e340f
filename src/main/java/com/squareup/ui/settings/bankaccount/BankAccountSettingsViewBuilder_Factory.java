/*
 * Assembles a BankAccountSettingsViewBuilder from three bank-linking view builders: link bank
 * account, cancel verification and resend email. The constructor stores the providers. get() reads
 * them at call time, and newInstance forwards the values in that fixed order to the
 * BankAccountSettingsViewBuilder constructor.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.banklinking.CancelVerificationViewBuilder;
import com.squareup.banklinking.LinkBankAccountViewBuilder;
import com.squareup.banklinking.ResendEmailViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSettingsViewBuilder_Factory
    implements Factory<BankAccountSettingsViewBuilder> {
  /**
   * Each of the three provider fields is final and set once in the constructor. The factory holds
   * no other state, so one factory instance can serve repeated get() calls.
   */
  private final Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider;

  private final Provider<CancelVerificationViewBuilder> cancelVerificationViewFactoryProvider;

  private final Provider<ResendEmailViewBuilder> resendEmailViewFactoryProvider;

  public BankAccountSettingsViewBuilder_Factory(
      Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider,
      Provider<CancelVerificationViewBuilder> cancelVerificationViewFactoryProvider,
      Provider<ResendEmailViewBuilder> resendEmailViewFactoryProvider) {
    this.linkBankAccountViewFactoryProvider = linkBankAccountViewFactoryProvider;
    this.cancelVerificationViewFactoryProvider = cancelVerificationViewFactoryProvider;
    this.resendEmailViewFactoryProvider = resendEmailViewFactoryProvider;
  }

  @Override
  public BankAccountSettingsViewBuilder get() {
    // The values are read in the order link, cancel, resend, which matches the parameters of
    // newInstance. Because the three types differ, reordering them would fail to compile.
    return newInstance(
        linkBankAccountViewFactoryProvider.get(),
        cancelVerificationViewFactoryProvider.get(),
        resendEmailViewFactoryProvider.get());
  }

  public static BankAccountSettingsViewBuilder_Factory create(
      Provider<LinkBankAccountViewBuilder> linkBankAccountViewFactoryProvider,
      Provider<CancelVerificationViewBuilder> cancelVerificationViewFactoryProvider,
      Provider<ResendEmailViewBuilder> resendEmailViewFactoryProvider) {
    return new BankAccountSettingsViewBuilder_Factory(
        linkBankAccountViewFactoryProvider,
        cancelVerificationViewFactoryProvider,
        resendEmailViewFactoryProvider);
  }

  public static BankAccountSettingsViewBuilder newInstance(
      LinkBankAccountViewBuilder linkBankAccountViewFactory,
      CancelVerificationViewBuilder cancelVerificationViewFactory,
      ResendEmailViewBuilder resendEmailViewFactory) {
    return new BankAccountSettingsViewBuilder(
        linkBankAccountViewFactory, cancelVerificationViewFactory, resendEmailViewFactory);
  }
}
