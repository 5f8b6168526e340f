package com.squareup.resource.selection

import com.squareup.protos.client.bills.Cart
import io.reactivex.Single
import org.threeten.bp.Duration

/**
 * Finds which resources an appointment's service item can be given, and assigns free resources to
 * the appointment's cart.
 */
interface ResourceAvailabilityFetcher {
  /** The resources free for the item at [itemIndex] during [serviceDuration]. */
  fun checkAvailability(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    itemIndex: Int,
    itemizationId: String,
    serviceDuration: Duration
  ): Single<ResourceAvailabilityModels>

  /** Per itemization index, the availability of the resource assigned to it. */
  fun checkConflicts(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Map<Int, ResourceAvailabilityInfo>>

  /** The cart with a free resource assigned to the itemization at [itemizationIndex]. */
  fun magicallyAssignAvailableResource(
    itemizationIndex: Int,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Cart>

  /** The cart with free resources assigned to each of its service itemizations. */
  fun magicallyAssignAvailableResources(
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo
  ): Single<Cart>
}
