/*
 * Supplies RealAmountOrPercentEntryWorkflow instances for injection. get pulls a fresh action
 * factory from the provider on every call and hands it to newInstance, while create only wraps the
 * provider.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import com.squareup.checkout.v2.cart.servicecharge.entry.actions.AmountOrPercentEntryActionFactory
import dagger.internal.Factory
import javax.inject.Provider

public class RealAmountOrPercentEntryWorkflow_Factory(
  private val actionFactory: Provider<AmountOrPercentEntryActionFactory>
) : Factory<RealAmountOrPercentEntryWorkflow> {
  override fun `get`(): RealAmountOrPercentEntryWorkflow =
      newInstance(actionFactory.get())

  public companion object {
    @JvmStatic
    public fun create(actionFactory: Provider<AmountOrPercentEntryActionFactory>):
        RealAmountOrPercentEntryWorkflow_Factory = RealAmountOrPercentEntryWorkflow_Factory(actionFactory)

    @JvmStatic
    public fun newInstance(actionFactory: AmountOrPercentEntryActionFactory):
        RealAmountOrPercentEntryWorkflow = RealAmountOrPercentEntryWorkflow(actionFactory)
  }
}
