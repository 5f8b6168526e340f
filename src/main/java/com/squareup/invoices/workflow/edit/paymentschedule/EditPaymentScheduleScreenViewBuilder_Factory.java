/*
 * Supplies EditPaymentScheduleScreenViewBuilder instances whose single dependency is an
 * EditPaymentScheduleCoordinator.Factory, the type produced by the coordinator factory class in
 * this package. The provider is held, not resolved, until get runs. Each get then fetches the
 * coordinator factory and wraps it in a new view builder through newInstance. create wraps a
 * provider, and newInstance takes a ready coordinator factory.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleScreenViewBuilder_Factory implements Factory<EditPaymentScheduleScreenViewBuilder> {
  private final Provider<EditPaymentScheduleCoordinator.Factory> editPaymentScheduleCoordinatorFactoryProvider;

  public EditPaymentScheduleScreenViewBuilder_Factory(
      Provider<EditPaymentScheduleCoordinator.Factory> editPaymentScheduleCoordinatorFactoryProvider) {
    this.editPaymentScheduleCoordinatorFactoryProvider = editPaymentScheduleCoordinatorFactoryProvider;
  }

  @Override
  public EditPaymentScheduleScreenViewBuilder get() {
    return newInstance(editPaymentScheduleCoordinatorFactoryProvider.get());
  }

  public static EditPaymentScheduleScreenViewBuilder_Factory create(
      Provider<EditPaymentScheduleCoordinator.Factory> editPaymentScheduleCoordinatorFactoryProvider) {
    return new EditPaymentScheduleScreenViewBuilder_Factory(editPaymentScheduleCoordinatorFactoryProvider);
  }

  public static EditPaymentScheduleScreenViewBuilder newInstance(
      EditPaymentScheduleCoordinator.Factory editPaymentScheduleCoordinatorFactory) {
    return new EditPaymentScheduleScreenViewBuilder(editPaymentScheduleCoordinatorFactory);
  }
}
