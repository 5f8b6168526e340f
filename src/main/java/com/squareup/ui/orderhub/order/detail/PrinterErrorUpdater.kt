/*
 * Sets hasPrinterError to whether the current order's id, read from props, is in the given id set;
 * an empty set clears the flag.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal class PrinterErrorUpdater(
  private val ids: Set<String>
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    val hasError = action.props.order.id in ids
    // Skips the copy when the flag already matches.
    if (hasError != action.state.hasPrinterError) {
      action.state = action.state.copy(hasPrinterError = hasError)
    }
  }
}
