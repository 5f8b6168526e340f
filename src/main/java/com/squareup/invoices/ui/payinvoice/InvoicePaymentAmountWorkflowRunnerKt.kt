/*
 * Finds the runner registered in a scope under the runner's class name and casts it to the runner
 * type.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

fun getWorkflowRunner(scope: MortarScope): InvoicePaymentAmountWorkflowRunner =
  scope.getWorkflowRunner(InvoicePaymentAmountWorkflowRunner::class.java.name)
      as InvoicePaymentAmountWorkflowRunner
