/*
 * Supplies LinkBankAccountInternalViewBuilder instances from Providers of two layout-runner
 * factories, one from the password-check package and one from the bank-info-check package. The
 * constructor and create only keep the Providers; get resolves the password factory first, then
 * the bank-info factory, and passes both to newInstance, which calls the view builder constructor.
 */
package com.squareup.banklinking;

import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoLayoutRunner;
import com.squareup.banklinking.checkpassword.CheckPasswordLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkBankAccountInternalViewBuilder_Factory implements Factory<LinkBankAccountInternalViewBuilder> {
  /**
   * Provider of the nested Factory type of CheckPasswordLayoutRunner, not of the runner itself, so
   * the view builder receives factories rather than runners.
   */
  private final Provider<CheckPasswordLayoutRunner.Factory> checkPasswordLayoutRunnerFactoryProvider;

  private final Provider<CheckBankAccountInfoLayoutRunner.Factory> checkBankAccountInfoLayoutRunnerFactoryProvider;

  public LinkBankAccountInternalViewBuilder_Factory(
      Provider<CheckPasswordLayoutRunner.Factory> checkPasswordLayoutRunnerFactoryProvider,
      Provider<CheckBankAccountInfoLayoutRunner.Factory> checkBankAccountInfoLayoutRunnerFactoryProvider) {
    this.checkPasswordLayoutRunnerFactoryProvider = checkPasswordLayoutRunnerFactoryProvider;
    this.checkBankAccountInfoLayoutRunnerFactoryProvider = checkBankAccountInfoLayoutRunnerFactoryProvider;
  }

  /**
   * Every call resolves both Providers and returns a new view builder.
   */
  @Override
  public LinkBankAccountInternalViewBuilder get() {
    return newInstance(
        checkPasswordLayoutRunnerFactoryProvider.get(),
        checkBankAccountInfoLayoutRunnerFactoryProvider.get());
  }

  public static LinkBankAccountInternalViewBuilder_Factory create(
      Provider<CheckPasswordLayoutRunner.Factory> checkPasswordLayoutRunnerFactoryProvider,
      Provider<CheckBankAccountInfoLayoutRunner.Factory> checkBankAccountInfoLayoutRunnerFactoryProvider) {
    return new LinkBankAccountInternalViewBuilder_Factory(
        checkPasswordLayoutRunnerFactoryProvider, checkBankAccountInfoLayoutRunnerFactoryProvider);
  }

  /**
   * Argument order, password factory then bank-info factory, matches the view builder constructor.
   */
  public static LinkBankAccountInternalViewBuilder newInstance(
      CheckPasswordLayoutRunner.Factory checkPasswordLayoutRunnerFactory,
      CheckBankAccountInfoLayoutRunner.Factory checkBankAccountInfoLayoutRunnerFactory) {
    return new LinkBankAccountInternalViewBuilder(
        checkPasswordLayoutRunnerFactory, checkBankAccountInfoLayoutRunnerFactory);
  }
}
