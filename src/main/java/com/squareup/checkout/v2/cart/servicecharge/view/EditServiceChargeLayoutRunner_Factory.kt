/*
 * Builds EditServiceChargeLayoutRunner instances by pairing a view binding supplied by the caller
 * with a money formatter taken from an injected provider.
 */
package com.squareup.checkout.v2.cart.servicecharge.view

import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.ServiceChargeViewBinding
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EditServiceChargeLayoutRunner_Factory(
  private val moneyFormatter: Provider<Formatter<Money>>,
) {
  /**
   * Calls the provider on every get, so each runner receives whatever formatter the provider
   * yields at that moment. The binding is passed in by the caller rather than injected.
   */
  public fun `get`(binding: ServiceChargeViewBinding): EditServiceChargeLayoutRunner =
      newInstance(binding, moneyFormatter.get())

  public companion object {
    @JvmStatic
    public fun create(moneyFormatter: Provider<Formatter<Money>>):
        EditServiceChargeLayoutRunner_Factory = EditServiceChargeLayoutRunner_Factory(moneyFormatter)

    // Constructs the runner directly from both arguments and never touches a provider.
    @JvmStatic
    public fun newInstance(binding: ServiceChargeViewBinding, moneyFormatter: Formatter<Money>):
        EditServiceChargeLayoutRunner = EditServiceChargeLayoutRunner(binding, moneyFormatter)
  }
}
