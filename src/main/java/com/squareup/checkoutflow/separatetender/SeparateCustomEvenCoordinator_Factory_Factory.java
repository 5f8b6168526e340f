/*
 * Provides SeparateCustomEvenCoordinator.Factory to Dagger from a money formatter and a resource
 * accessor. The providers are held until get() resolves them and forwards the values to
 * newInstance, while create() and newInstance() offer static ways to build either this factory or
 * the target directly.
 */
package com.squareup.checkoutflow.separatetender;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeparateCustomEvenCoordinator_Factory_Factory
    implements Factory<SeparateCustomEvenCoordinator.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  public SeparateCustomEvenCoordinator_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SeparateCustomEvenCoordinator.Factory get() {
    // No result is reused: every call reads both providers and returns a new Factory.
    return newInstance(moneyFormatterProvider.get(), resProvider.get());
  }

  public static SeparateCustomEvenCoordinator_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider) {
    return new SeparateCustomEvenCoordinator_Factory_Factory(moneyFormatterProvider, resProvider);
  }

  public static SeparateCustomEvenCoordinator.Factory newInstance(
      Formatter<Money> moneyFormatter, Res res) {
    return new SeparateCustomEvenCoordinator.Factory(moneyFormatter, res);
  }
}
