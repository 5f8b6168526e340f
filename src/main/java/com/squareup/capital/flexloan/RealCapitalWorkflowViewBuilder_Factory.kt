/*
 * Dagger factory for RealCapitalWorkflowViewBuilder, which needs no dependencies.
 */
package com.squareup.capital.flexloan

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object RealCapitalWorkflowViewBuilder_Factory : Factory<RealCapitalWorkflowViewBuilder> {
  override fun get(): RealCapitalWorkflowViewBuilder = newInstance()

  /**
   * Returns the shared object itself, while each get() builds a fresh instance.
   */
  @JvmStatic
  fun create(): RealCapitalWorkflowViewBuilder_Factory = this

  @JvmStatic
  fun newInstance(): RealCapitalWorkflowViewBuilder = RealCapitalWorkflowViewBuilder()
}
