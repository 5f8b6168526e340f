package com.squareup.features.invoices.shared.edit.workflow.paymentschedule

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the payment schedule editor's screens. */
interface EditPaymentScheduleViewBuilder : PosViewBuilder
