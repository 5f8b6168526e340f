/*
 * Supplies RealEditPaymentScheduleViewBuilder instances that combine two view builders: the
 * EditPaymentScheduleScreenViewBuilder from this package and an EditPaymentRequestV2ViewBuilder
 * from the payment request package. Each get call reads the schedule builder provider first, then
 * the payment request builder provider. newInstance then constructs a new
 * RealEditPaymentScheduleViewBuilder from the two values. The schedule builder type is the one
 * produced by EditPaymentScheduleScreenViewBuilder_Factory, which in turn takes a coordinator
 * factory.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2ViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditPaymentScheduleViewBuilder_Factory implements Factory<RealEditPaymentScheduleViewBuilder> {
  private final Provider<EditPaymentScheduleScreenViewBuilder> editPaymentScheduleViewFactoryProvider;

  private final Provider<EditPaymentRequestV2ViewBuilder> editPaymentRequestV2ViewFactoryProvider;

  public RealEditPaymentScheduleViewBuilder_Factory(
      Provider<EditPaymentScheduleScreenViewBuilder> editPaymentScheduleViewFactoryProvider,
      Provider<EditPaymentRequestV2ViewBuilder> editPaymentRequestV2ViewFactoryProvider) {
    this.editPaymentScheduleViewFactoryProvider = editPaymentScheduleViewFactoryProvider;
    this.editPaymentRequestV2ViewFactoryProvider = editPaymentRequestV2ViewFactoryProvider;
  }

  @Override
  public RealEditPaymentScheduleViewBuilder get() {
    return newInstance(editPaymentScheduleViewFactoryProvider.get(), editPaymentRequestV2ViewFactoryProvider.get());
  }

  public static RealEditPaymentScheduleViewBuilder_Factory create(
      Provider<EditPaymentScheduleScreenViewBuilder> editPaymentScheduleViewFactoryProvider,
      Provider<EditPaymentRequestV2ViewBuilder> editPaymentRequestV2ViewFactoryProvider) {
    return new RealEditPaymentScheduleViewBuilder_Factory(editPaymentScheduleViewFactoryProvider, editPaymentRequestV2ViewFactoryProvider);
  }

  /**
   * Both arguments are passed straight to the constructor in the same order, schedule builder
   * first and then payment request builder.
   */
  public static RealEditPaymentScheduleViewBuilder newInstance(
      EditPaymentScheduleScreenViewBuilder editPaymentScheduleViewFactory,
      EditPaymentRequestV2ViewBuilder editPaymentRequestV2ViewFactory) {
    return new RealEditPaymentScheduleViewBuilder(editPaymentScheduleViewFactory, editPaymentRequestV2ViewFactory);
  }
}
