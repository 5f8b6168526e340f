package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the payment methods on file editor. */
interface EditPaymentMethodsOnFileViewBuilder : PosViewBuilder
