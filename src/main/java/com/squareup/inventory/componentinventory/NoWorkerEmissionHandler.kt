package com.squareup.inventory.componentinventory

import com.squareup.workflow1.WorkflowAction

/**
 * Output handler for a worker that never emits; being invoked is an error.
 */
internal object NoWorkerEmissionHandler :
  Function1<Nothing, WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput>> {
  override operator fun invoke(
    nothing: Nothing
  ): WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput> {
    // No value of type Nothing exists, so this line cannot run; the throw only satisfies the
    // return type.
    throw AssertionError("Worker<Nothing> emitted $nothing")
  }
}
