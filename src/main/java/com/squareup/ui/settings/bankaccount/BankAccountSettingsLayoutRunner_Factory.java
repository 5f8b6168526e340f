/*
 * Makes a BankAccountSettingsLayoutRunner for an Android View. get() reads the View provider at
 * call time, and newInstance passes that View to the runner's constructor.
 */
package com.squareup.ui.settings.bankaccount;

import android.view.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSettingsLayoutRunner_Factory
    implements Factory<BankAccountSettingsLayoutRunner> {
  private final Provider<View> viewProvider;

  public BankAccountSettingsLayoutRunner_Factory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BankAccountSettingsLayoutRunner get() {
    return newInstance(viewProvider.get());
  }

  public static BankAccountSettingsLayoutRunner_Factory create(Provider<View> viewProvider) {
    return new BankAccountSettingsLayoutRunner_Factory(viewProvider);
  }

  public static BankAccountSettingsLayoutRunner newInstance(View view) {
    return new BankAccountSettingsLayoutRunner(view);
  }
}
