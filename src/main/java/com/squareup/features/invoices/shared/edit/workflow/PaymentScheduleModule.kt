/*
 * Internal Dagger module for payment scheduling. It binds the schedule view builder and workflow,
 * plus the V2 payment-request workflow, each to its Real implementation, so consumers inject only
 * the interfaces.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Workflow
import com.squareup.invoices.workflow.edit.paymentrequestv2.RealEditPaymentRequestV2Workflow
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleViewBuilder
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow
import dagger.Binds
import dagger.Module

/**
 * internal limits use of this module to its own compilation module.
 */
@Module
internal abstract class PaymentScheduleModule {

  /**
   * Requests for EditPaymentScheduleViewBuilder resolve to RealEditPaymentScheduleViewBuilder.
   */
  @Binds
  abstract fun bindViewFactory(
    real: RealEditPaymentScheduleViewBuilder
  ): EditPaymentScheduleViewBuilder

  /**
   * Requests for EditPaymentScheduleWorkflow resolve to RealEditPaymentScheduleWorkflow.
   */
  @Binds
  abstract fun bindWorkflow(
    real: RealEditPaymentScheduleWorkflow
  ): EditPaymentScheduleWorkflow

  /**
   * The payment-request V2 workflow is bound here too, from a separate paymentrequestv2 package.
   */
  @Binds
  abstract fun bindPaymentRequestWorkflow(
    real: RealEditPaymentRequestV2Workflow
  ): EditPaymentRequestV2Workflow
}
