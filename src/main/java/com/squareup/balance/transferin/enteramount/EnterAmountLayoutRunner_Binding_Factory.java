/*
 * Provides EnterAmountLayoutRunner.Binding objects by wrapping a layout-runner factory taken from
 * a provider; get() resolves that provider and delegates to newInstance(), which calls the Binding
 * constructor.
 */
package com.squareup.balance.transferin.enteramount;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EnterAmountLayoutRunner_Binding_Factory implements Factory<EnterAmountLayoutRunner.Binding> {
  private final Provider<EnterAmountLayoutRunner.Factory> factoryProvider;

  public EnterAmountLayoutRunner_Binding_Factory(
      Provider<EnterAmountLayoutRunner.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnterAmountLayoutRunner.Binding get() {
    // The layout-runner factory is resolved again on each call, and every call yields a new
    // Binding.
    return newInstance(factoryProvider.get());
  }

  public static EnterAmountLayoutRunner_Binding_Factory create(
      Provider<EnterAmountLayoutRunner.Factory> factoryProvider) {
    return new EnterAmountLayoutRunner_Binding_Factory(factoryProvider);
  }

  public static EnterAmountLayoutRunner.Binding newInstance(EnterAmountLayoutRunner.Factory factory) {
    return new EnterAmountLayoutRunner.Binding(factory);
  }
}
