/*
 * Dagger factory for the no-offer workflow: the object is its own provider, and each get or
 * newInstance call builds a new workflow.
 */
package com.squareup.capital.flexloan.nooffer

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

internal object CapitalNoOfferWorkflow_Factory : Factory<CapitalNoOfferWorkflow> {
  public override fun `get`(): CapitalNoOfferWorkflow = newInstance()

  @JvmStatic
  public fun create(): CapitalNoOfferWorkflow_Factory = this

  @JvmStatic
  public fun newInstance(): CapitalNoOfferWorkflow = CapitalNoOfferWorkflow()
}
