/*
 * Supplies Dagger with TransferReportsDetailLayoutRunner.Factory objects built from a Money
 * formatter and a RecyclerFactory. get() resolves both providers, money formatter first, and
 * passes them to newInstance, which constructs a new nested Factory each time.
 */
package com.squareup.transferreports;

import com.squareup.protos.common.Money;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferReportsDetailLayoutRunner_Factory_Factory
    implements Factory<TransferReportsDetailLayoutRunner.Factory> {
  /**
   * Typed as Formatter<Money>, so the binding must be for that exact parameterized type. A
   * Formatter of another type will not satisfy it.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public TransferReportsDetailLayoutRunner_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public TransferReportsDetailLayoutRunner.Factory get() {
    return newInstance(moneyFormatterProvider.get(), recyclerFactoryProvider.get());
  }

  public static TransferReportsDetailLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new TransferReportsDetailLayoutRunner_Factory_Factory(moneyFormatterProvider, recyclerFactoryProvider);
  }

  public static TransferReportsDetailLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter, RecyclerFactory recyclerFactory) {
    // Nothing is cached, so every call returns a distinct Factory.
    return new TransferReportsDetailLayoutRunner.Factory(moneyFormatter, recyclerFactory);
  }
}
