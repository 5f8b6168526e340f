/*
 * Combines the payment schedule screen builder and the payment request V2 builder into one
 * CompoundPosViewBuilder, exposed as EditPaymentScheduleViewBuilder.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleViewBuilder
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2ViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Both builders arrive by injection and pass straight to the superclass; this class adds no
 * behavior of its own.
 */
internal class RealEditPaymentScheduleViewBuilder @Inject constructor(
  editPaymentScheduleViewFactory: EditPaymentScheduleScreenViewBuilder,
  editPaymentRequestV2ViewFactory: EditPaymentRequestV2ViewBuilder
) : CompoundPosViewBuilder(
    editPaymentScheduleViewFactory,
    editPaymentRequestV2ViewFactory
  ),
  EditPaymentScheduleViewBuilder
