/*
 * Produces ChooseCustomerLayoutRunner.Factory objects for Dagger. get() resolves the
 * RecyclerFactory provider and hands the value to newInstance, which constructs the nested Factory
 * class, while create only wraps this factory's constructor.
 */
package com.squareup.crm.customers.search.legacy;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCustomerLayoutRunner_Factory_Factory implements Factory<ChooseCustomerLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ChooseCustomerLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  /**
   * A new ChooseCustomerLayoutRunner.Factory is built on every call, and the provider is consulted
   * each time rather than cached here.
   */
  @Override
  public ChooseCustomerLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  public static ChooseCustomerLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ChooseCustomerLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static ChooseCustomerLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory) {
    return new ChooseCustomerLayoutRunner.Factory(recyclerFactory);
  }
}
