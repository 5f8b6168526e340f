/*
 * Dagger factory that builds RealSelectPaymentMethodViewBuilder from a SelectMethodCoordinator
 * factory and a money formatter, each taken from its provider at get time.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSelectPaymentMethodViewBuilder_Factory implements
    Factory<RealSelectPaymentMethodViewBuilder> {
  private final Provider<SelectMethodCoordinator.Factory> selectMethodFactoryProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Keeps the providers unresolved until get.
   */
  public RealSelectPaymentMethodViewBuilder_Factory(
      Provider<SelectMethodCoordinator.Factory> selectMethodFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.selectMethodFactoryProvider = selectMethodFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public RealSelectPaymentMethodViewBuilder get() {
    // A new view builder is constructed on every call, with values freshly requested from both
    // providers.
    return newInstance(selectMethodFactoryProvider.get(), moneyFormatterProvider.get());
  }

  public static RealSelectPaymentMethodViewBuilder_Factory create(
      javax.inject.Provider<SelectMethodCoordinator.Factory> selectMethodFactoryProvider,
      javax.inject.Provider<Formatter<Money>> moneyFormatterProvider) {
    return new RealSelectPaymentMethodViewBuilder_Factory(selectMethodFactoryProvider, moneyFormatterProvider);
  }

  /**
   * Direct construction from resolved values; get and any caller that already holds the
   * dependencies share this single path to the constructor.
   */
  public static RealSelectPaymentMethodViewBuilder newInstance(
      SelectMethodCoordinator.Factory selectMethodFactory, Formatter<Money> moneyFormatter) {
    return new RealSelectPaymentMethodViewBuilder(selectMethodFactory, moneyFormatter);
  }
}
