/*
 * Builds EditPaymentRequestV2ViewBuilder instances for Dagger from a stored provider of
 * EditPaymentRequestV2Coordinator.Factory; get() resolves the provider and hands the coordinator
 * factory to newInstance(), which is the only place here the view builder's constructor is
 * invoked.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentRequestV2ViewBuilder_Factory implements Factory<EditPaymentRequestV2ViewBuilder> {
  private final Provider<EditPaymentRequestV2Coordinator.Factory> editPaymentRequestCoordinatorFactoryProvider;

  public EditPaymentRequestV2ViewBuilder_Factory(
      Provider<EditPaymentRequestV2Coordinator.Factory> editPaymentRequestCoordinatorFactoryProvider) {
    this.editPaymentRequestCoordinatorFactoryProvider = editPaymentRequestCoordinatorFactoryProvider;
  }

  @Override
  public EditPaymentRequestV2ViewBuilder get() {
    // The provider is read on every call, so each get() returns a new view builder, possibly
    // around the same coordinator factory if its binding is scoped.
    return newInstance(editPaymentRequestCoordinatorFactoryProvider.get());
  }

  public static EditPaymentRequestV2ViewBuilder_Factory create(
      Provider<EditPaymentRequestV2Coordinator.Factory> editPaymentRequestCoordinatorFactoryProvider) {
    return new EditPaymentRequestV2ViewBuilder_Factory(editPaymentRequestCoordinatorFactoryProvider);
  }

  public static EditPaymentRequestV2ViewBuilder newInstance(
      EditPaymentRequestV2Coordinator.Factory editPaymentRequestCoordinatorFactory) {
    return new EditPaymentRequestV2ViewBuilder(editPaymentRequestCoordinatorFactory);
  }
}
