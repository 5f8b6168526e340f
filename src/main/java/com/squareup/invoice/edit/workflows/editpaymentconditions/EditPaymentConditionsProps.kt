package com.squareup.invoice.edit.workflows.editpaymentconditions

/** The payment conditions text being edited. */
data class EditPaymentConditionsProps(val paymentConditions: String?)
