/*
 * Dagger factory for the workflow: its constructor takes no dependencies, so get and newInstance
 * each build a fresh instance, and create returns this single factory object.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import dagger.internal.Factory

internal object RealOrderFulfillmentSelectionWorkflow_Factory :
    Factory<RealOrderFulfillmentSelectionWorkflow> {
  override fun `get`(): RealOrderFulfillmentSelectionWorkflow = newInstance()

  @JvmStatic
  public fun create(): RealOrderFulfillmentSelectionWorkflow_Factory = this

  @JvmStatic
  public fun newInstance(): RealOrderFulfillmentSelectionWorkflow =
      RealOrderFulfillmentSelectionWorkflow()
}
