package com.squareup.features.invoices.shared.edit.workflow.paymentschedule

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the payment schedule editor's views a distinct
 * type.
 */
interface EditPaymentScheduleViewBuilder : PosViewBuilder
