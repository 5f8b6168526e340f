/*
 * Supplies a ResourceAvailabilityFetcher for the logged-in scope in which every request returns a
 * Single that never emits a value or an error. Callers that subscribe wait until they dispose or
 * apply their own timeout.
 */
package com.squareup.resource.selection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.bills.Cart
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * An implementation of [ResourceAvailabilityFetcher] whose results never emit.
 */
@ContributesBinding(LoggedInScope::class)
class NoOpResourceAvailabilityFetcher @Inject constructor() : ResourceAvailabilityFetcher {
  /**
   * All arguments are ignored and no availability is computed.
   */
  override fun checkAvailability(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    itemIndex: Int,
    itemizationId: String,
    serviceDuration: Duration
  ): Single<ResourceAvailabilityModels> {
    return Single.never()
  }

  /**
   * No conflict map is ever produced, not even an empty one.
   */
  override fun checkConflicts(appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo)
    : Single<Map<Int, ResourceAvailabilityInfo>> {
    return Single.never()
  }

  /**
   * No updated Cart is ever produced for the given itemization index.
   */
  override fun magicallyAssignAvailableResource(
    itemizationIndex: Int,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Cart> {
    return Single.never()
  }

  /**
   * Like the single-item variant, no Cart is ever produced for any item.
   */
  override fun magicallyAssignAvailableResources(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Cart> {
    return Single.never()
  }
}
