/*
 * Looks up the edit-invoice runner in a Mortar scope by its interface's class name; a wrongly
 * registered type fails the cast.
 */
@file:JvmName("EditInvoiceWorkflowRunnerKt")

package com.squareup.invoices.workflow.edit

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

fun getEditInvoiceWorkflowRunner(scope: MortarScope): EditInvoiceWorkflowRunner =
  getWorkflowRunner(scope, EditInvoiceWorkflowRunner::class.java.name) as EditInvoiceWorkflowRunner
