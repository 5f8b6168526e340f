/*
 * Builds InvoicePaymentAmountViewBuilder objects for Dagger from a provider of the other-amount
 * dialog factory. get() resolves that provider and passes the result to newInstance, which callers
 * can also use directly with a dialog factory they already hold.
 */
package com.squareup.invoices.ui.payinvoice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaymentAmountViewBuilder_Factory
    implements Factory<InvoicePaymentAmountViewBuilder> {
  private final Provider<OtherAmountDialogFactory.Factory> otherAmountDialogFactoryProvider;

  public InvoicePaymentAmountViewBuilder_Factory(
      Provider<OtherAmountDialogFactory.Factory> otherAmountDialogFactoryProvider) {
    this.otherAmountDialogFactoryProvider = otherAmountDialogFactoryProvider;
  }

  @Override
  public InvoicePaymentAmountViewBuilder get() {
    // The provider is queried anew on each call, and each call constructs a new builder.
    return newInstance(otherAmountDialogFactoryProvider.get());
  }

  public static InvoicePaymentAmountViewBuilder_Factory create(
      Provider<OtherAmountDialogFactory.Factory> otherAmountDialogFactoryProvider) {
    return new InvoicePaymentAmountViewBuilder_Factory(otherAmountDialogFactoryProvider);
  }

  public static InvoicePaymentAmountViewBuilder newInstance(
      OtherAmountDialogFactory.Factory otherAmountDialogFactory) {
    return new InvoicePaymentAmountViewBuilder(otherAmountDialogFactory);
  }
}
