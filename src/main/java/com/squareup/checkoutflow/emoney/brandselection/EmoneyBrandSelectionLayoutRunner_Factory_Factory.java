/*
 * Supplies the nested Factory of the brand-selection layout runner to Dagger, which needs only a
 * Money formatter. The formatter provider is stored at construction and resolved in get, which
 * delegates to newInstance.
 */
package com.squareup.checkoutflow.emoney.brandselection;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoneyBrandSelectionLayoutRunner_Factory_Factory implements Factory<EmoneyBrandSelectionLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public EmoneyBrandSelectionLayoutRunner_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public EmoneyBrandSelectionLayoutRunner.Factory get() {
    // A new nested Factory is made on every call, holding whatever formatter the provider returns
    // at that moment.
    return newInstance(moneyFormatterProvider.get());
  }

  public static EmoneyBrandSelectionLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new EmoneyBrandSelectionLayoutRunner_Factory_Factory(moneyFormatterProvider);
  }

  public static EmoneyBrandSelectionLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter) {
    return new EmoneyBrandSelectionLayoutRunner.Factory(moneyFormatter);
  }
}
