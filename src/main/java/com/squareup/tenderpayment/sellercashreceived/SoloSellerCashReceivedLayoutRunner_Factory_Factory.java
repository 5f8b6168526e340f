/*
 * Dagger factory that produces SoloSellerCashReceivedLayoutRunner.Factory from a money formatter
 * and a Res; get() resolves both providers and passes them to newInstance, which constructs a
 * fresh Factory on every call.
 */
package com.squareup.tenderpayment.sellercashreceived;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSellerCashReceivedLayoutRunner_Factory_Factory
    implements Factory<SoloSellerCashReceivedLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  public SoloSellerCashReceivedLayoutRunner_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SoloSellerCashReceivedLayoutRunner.Factory get() {
    // Both providers are resolved on each call; the argument order must match the Factory
    // constructor, formatter first and then Res.
    return newInstance(moneyFormatterProvider.get(), resProvider.get());
  }

  public static SoloSellerCashReceivedLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider) {
    return new SoloSellerCashReceivedLayoutRunner_Factory_Factory(moneyFormatterProvider, resProvider);
  }

  /**
   * Builds directly from already-resolved values, bypassing the providers entirely.
   */
  public static SoloSellerCashReceivedLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter, Res res) {
    return new SoloSellerCashReceivedLayoutRunner.Factory(moneyFormatter, res);
  }
}
