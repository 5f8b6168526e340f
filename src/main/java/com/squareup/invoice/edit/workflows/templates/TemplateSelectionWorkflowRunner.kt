package com.squareup.invoice.edit.workflows.templates

import com.squareup.container.PosWorkflowRunner

/** Runs the choice of a template that a new invoice or series starts from. */
interface TemplateSelectionWorkflowRunner : PosWorkflowRunner<TemplateSelectionWorkflow.Output> {
  /** What a scope that hosts the runner provides. */
  interface ParentComponent {
    fun templateSelectionWorkflowRunner(): TemplateSelectionWorkflowRunner
  }
}
