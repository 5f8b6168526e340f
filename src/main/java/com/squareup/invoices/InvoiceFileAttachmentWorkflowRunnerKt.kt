/*
 * Finds the runner registered in a scope under its class name, the same key given to its
 * constructor.
 */
@file:JvmName("InvoiceFileAttachmentWorkflowRunnerKt")

package com.squareup.invoices

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

val MortarScope.invoiceFileAttachmentWorkflowRunner: InvoiceFileAttachmentWorkflowRunner
  get() = getWorkflowRunner(InvoiceFileAttachmentWorkflowRunner::class.java.name)
