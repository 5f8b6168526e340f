/*
 * Builds the refund entry workflow for Dagger, pulling its entry workflow dependency from a
 * provider.
 */
package com.squareup.giftcard.refund.entry

import com.squareup.giftcard.entry.GiftCardEntryWorkflow
import dagger.internal.Factory
import javax.inject.Provider

internal class GiftCardRefundEntryWorkflow_Factory(
  private val giftCardEntryWorkflow: Provider<GiftCardEntryWorkflow>,
) : Factory<GiftCardRefundEntryWorkflow> {
  /**
   * Each call asks the provider again, so whether instances are shared depends on the provider's
   * scope.
   */
  public override fun `get`(): GiftCardRefundEntryWorkflow =
      newInstance(giftCardEntryWorkflow.`get`())

  public companion object {
    @JvmStatic
    public fun create(giftCardEntryWorkflow: Provider<GiftCardEntryWorkflow>):
        GiftCardRefundEntryWorkflow_Factory =
        GiftCardRefundEntryWorkflow_Factory(giftCardEntryWorkflow)

    // Direct construction without a provider, used by get.
    @JvmStatic
    public fun newInstance(giftCardEntryWorkflow: GiftCardEntryWorkflow):
        GiftCardRefundEntryWorkflow = GiftCardRefundEntryWorkflow(giftCardEntryWorkflow)
  }
}
