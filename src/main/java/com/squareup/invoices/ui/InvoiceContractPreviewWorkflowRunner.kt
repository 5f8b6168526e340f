/*
 * Fetches the contracts preview workflow runner registered under its service name in a Mortar
 * scope.
 */
package com.squareup.invoices.ui

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

internal fun getWorkflowRunner(scope: MortarScope): InvoiceContractsPreviewWorkflowRunner =
  scope.getWorkflowRunner(InvoiceContractsPreviewWorkflowRunner.SERVICE_NAME) as InvoiceContractsPreviewWorkflowRunner
