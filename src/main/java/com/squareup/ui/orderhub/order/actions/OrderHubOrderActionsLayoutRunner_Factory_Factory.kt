/*
 * Supplies OrderHubOrderActionsLayoutRunner.Factory to Dagger. create always returns the one
 * shared INSTANCE, while each get call builds a new Factory through newInstance.
 */
package com.squareup.ui.orderhub.order.actions

import dagger.internal.Factory

public class OrderHubOrderActionsLayoutRunner_Factory_Factory private constructor() :
    Factory<OrderHubOrderActionsLayoutRunner.Factory> {
  /**
   * Nothing is cached; every call returns a fresh Factory.
   */
  public override fun `get`(): OrderHubOrderActionsLayoutRunner.Factory = newInstance()

  public companion object {
    @JvmField
    public val INSTANCE: OrderHubOrderActionsLayoutRunner_Factory_Factory =
        OrderHubOrderActionsLayoutRunner_Factory_Factory()

    @JvmStatic
    public fun create(): OrderHubOrderActionsLayoutRunner_Factory_Factory = INSTANCE

    @JvmStatic
    public fun newInstance(): OrderHubOrderActionsLayoutRunner.Factory =
        OrderHubOrderActionsLayoutRunner.Factory()
  }
}
