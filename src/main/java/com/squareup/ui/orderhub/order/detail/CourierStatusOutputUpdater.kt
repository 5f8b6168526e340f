/*
 * Turns a courier status row's output into this workflow's output. Only a view-action click is
 * forwarded, as a request to view the on-demand delivery courier status.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.ondemanddelivery.CourierStatusRowOutput
import com.squareup.workflow1.WorkflowAction

internal class CourierStatusOutputUpdater(
  private val output: CourierStatusRowOutput
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater
  ) {
    // Any other row output is dropped, and neither state nor output changes.
    if (output is CourierStatusRowOutput.ViewActionClicked) {
      updater.setOutput(OrderManagerDetailsOutput.ClickedViewOnDemandDeliveryCourierStatus)
    }
  }
}
