/*
 * Dagger factory for CapitalErrorWorkflow. create returns this single object, while get and
 * newInstance each build a new workflow, because the constructor takes no dependencies.
 */
package com.squareup.capital.flexloan.error

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object CapitalErrorWorkflow_Factory : Factory<CapitalErrorWorkflow> {
  override fun get(): CapitalErrorWorkflow = newInstance()

  @JvmStatic
  public fun create(): CapitalErrorWorkflow_Factory = this

  @JvmStatic
  public fun newInstance(): CapitalErrorWorkflow = CapitalErrorWorkflow()
}
