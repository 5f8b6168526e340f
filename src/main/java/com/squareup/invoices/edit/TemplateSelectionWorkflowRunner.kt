package com.squareup.invoices.edit

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/** Retrieves the [RealTemplateSelectionWorkflowRunner] registered in this scope. */
internal fun MortarScope.getWorkflowRunner(): RealTemplateSelectionWorkflowRunner =
  this.getWorkflowRunner(RealTemplateSelectionWorkflowRunner.SERVICE_NAME) as RealTemplateSelectionWorkflowRunner
