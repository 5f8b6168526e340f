/*
 * Logs analytics events when a service charge is added to or removed from the cart. Both events
 * share the name cart_surcharge_action and carry the charge's id as a string; only the added flag
 * tells them apart.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.dagger.ActivityScope
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealServiceChargeAnalytics @Inject constructor(
  private val analytics: Analytics
) : ServiceChargeAnalytics {
  override fun serviceChargeAdded(serviceChargeId: BackingId) {
    // The id goes through requireValue to get the String that the event field takes.
    analytics.logEvent(
        ServiceChargeAddedEvent(cart_surcharge_action_id = serviceChargeId.requireValue())
    )
  }

  override fun serviceChargeRemoved(serviceChargeId: BackingId) {
    analytics.logEvent(
        ServiceChargeRemovedEvent(cart_surcharge_action_id = serviceChargeId.requireValue())
    )
  }

  /**
   * The added flag defaults to true, so the caller only supplies the id.
   */
  data class ServiceChargeAddedEvent(
    val cart_surcharge_action_id: String,
    val cart_surcharge_action_is_added: Boolean = true
  ) : AppEvent("cart_surcharge_action")

  /**
   * Same shape as the added event, but the flag defaults to false, so removing a charge with id X
   * logs (X, false).
   */
  data class ServiceChargeRemovedEvent(
    val cart_surcharge_action_id: String,
    val cart_surcharge_action_is_added: Boolean = false
  ) : AppEvent("cart_surcharge_action")
}
