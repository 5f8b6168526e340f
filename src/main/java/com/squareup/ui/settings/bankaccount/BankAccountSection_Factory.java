/*
 * Supplies BankAccountSection instances. get() reads the features provider each time it is called
 * and hands the value to newInstance, the one place in this factory that calls the section
 * constructor.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSection_Factory implements Factory<BankAccountSection> {
  private final Provider<Features> featuresProvider;

  public BankAccountSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BankAccountSection get() {
    return newInstance(featuresProvider.get());
  }

  public static BankAccountSection_Factory create(Provider<Features> featuresProvider) {
    return new BankAccountSection_Factory(featuresProvider);
  }

  public static BankAccountSection newInstance(Features features) {
    return new BankAccountSection(features);
  }
}
