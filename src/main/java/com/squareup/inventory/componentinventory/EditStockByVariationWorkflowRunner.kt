package com.squareup.inventory.componentinventory

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/**
 * Interface implemented by the object that runs the edit stock by variation workflow.
 */
interface EditStockByVariationWorkflowRunner : PosWorkflowRunner<EditStockByVariationOutput> {
  fun start(props: EditStockByVariationProps)

  companion object {
    val NAME = EditStockByVariationWorkflowRunner::class.java.name

    // Looks the runner up in the scope under NAME, the interface's class name, so the runner must
    // be registered under that key.
    fun getRunner(scope: MortarScope): EditStockByVariationWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
