/*
 * Builds RealChooseCustomerViewBuilder for Dagger from two providers, one for
 * ChooseCustomerLayoutRunner.Factory and one for EditCustomerViewBuilder. get() resolves both in
 * that order and passes them to newInstance, which calls the view builder's constructor. create is
 * a static wrapper around this factory's constructor.
 */
package com.squareup.crm.customers.search.legacy;

import com.squareup.ui.crm.edit.EditCustomerViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealChooseCustomerViewBuilder_Factory implements Factory<RealChooseCustomerViewBuilder> {
  private final Provider<ChooseCustomerLayoutRunner.Factory> factoryProvider;

  private final Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider;

  public RealChooseCustomerViewBuilder_Factory(Provider<ChooseCustomerLayoutRunner.Factory> factoryProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.editCustomerViewFactoryProvider = editCustomerViewFactoryProvider;
  }

  /**
   * Returns a fresh view builder on each call, and nothing is memoized in this class.
   */
  @Override
  public RealChooseCustomerViewBuilder get() {
    return newInstance(factoryProvider.get(), editCustomerViewFactoryProvider.get());
  }

  public static RealChooseCustomerViewBuilder_Factory create(
      Provider<ChooseCustomerLayoutRunner.Factory> factoryProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider) {
    return new RealChooseCustomerViewBuilder_Factory(factoryProvider, editCustomerViewFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both values; the arguments are matched
   * purely by position against the view builder's constructor.
   */
  public static RealChooseCustomerViewBuilder newInstance(ChooseCustomerLayoutRunner.Factory factory,
      EditCustomerViewBuilder editCustomerViewFactory) {
    return new RealChooseCustomerViewBuilder(factory, editCustomerViewFactory);
  }
}
