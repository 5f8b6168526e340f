/*
 * Dagger factory for the workflow; with no constructor dependencies, the singleton's create
 * returns itself and each get builds a new instance.
 */
package com.squareup.ui.orderhub.ordersort

import dagger.internal.Factory

public object RealOrderSortSelectionWorkflow_Factory :
    Factory<RealOrderSortSelectionWorkflow> {
  public override fun `get`(): RealOrderSortSelectionWorkflow = newInstance()

  @JvmStatic
  public fun create(): RealOrderSortSelectionWorkflow_Factory = this

  @JvmStatic
  public fun newInstance(): RealOrderSortSelectionWorkflow = RealOrderSortSelectionWorkflow()
}
