@file:JvmName("Carts")

package com.squareup.protos.client.bills

import com.squareup.api.items.Fee
import com.squareup.protos.client.bills.Itemization.Configuration.BackingType

/**
 * An empty cart yields false.
 */
fun Cart.containsItemizationRequiringResources(): Boolean =
  line_items.itemization.any { it.requiresResources() }

/**
 * Returns a map whose keys are the index of itemizations within the cart,
 * where the corresponding value indicates whether a resource is missing.
 */
fun Cart.checkForMissingResources(): Map<Int, Boolean> =
  line_items.itemization.mapIndexed { index, itemization ->
    index to (itemization.isAppointmentService() &&
      itemization.requiresResources() &&
      itemization.resourcesMissing())
  }.associate { it }

/**
 * Returns a resource replaced cart
 */
fun Cart.replaceItemizationResource(
  index: Int,
  resourceName: String,
  resourceToken: String
): Cart {
  val  newResourceDetail = Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails.Builder()
      .name(resourceName)
      .resource_token(resourceToken)
      .build()

  // Each nested message is rebuilt through its builder from the inside out, so every level must
  // call build() on its modified copy.
  return with(newBuilder()) {
    line_items = with(line_items.newBuilder()) {
      // Throws IndexOutOfBoundsException when index is outside the itemization list.
      itemization = itemization.toMutableList().apply {
        this[index] =
            with(this[index].newBuilder()) {
              feature_details = with(feature_details.newBuilder()) {
                appointments_service_details = appointments_service_details.newBuilder()
                    .apply {
                      // Replaces all existing resources with this single one rather than
                      // appending.
                      resources = listOf(newResourceDetail)
                    }
                    .build()
                build()
              }
              build()
            }
      }
      build()
    }
    build()
  }
}

/**
 * Returns whether the last itemization is missing a resource.
 */
fun Cart.lastItemizationIsMissingAResource(): ItemizationResourceMissingResult {
  val itemizations = line_items.itemization
  // For an empty cart, index is -1 and missingResource is false.
  val it = itemizations.lastOrNull()
  return ItemizationResourceMissingResult(
      index = itemizations.lastIndex,
      missingResource = it?.requiresResources() == true && it?.resourcesMissing() == true
  )
}

/**
 * The appointment services in this cart, sorted by their ordinal.
 */
fun Cart.services(): List<Itemization> =
  line_items?.itemization?.filter { it.isAppointmentService() }
      ?.sortedBy { it.feature_details.appointments_service_details.ordinal } ?: listOf()


/**
 * get throws on an out-of-range index instead of returning null, and only the first attribution is
 * compared.
 */
fun Cart.isAttributedToEmployee(itemizationIndex: Int, employeeToken: String): Boolean =
  line_items?.itemization?.get(itemizationIndex)?.employee_attributions?.firstOrNull()
      ?.employee?.employee_token == employeeToken

/**
 * services() sorts by ordinal, so this takes the highest-ordinal service's first attribution.
 */
fun Cart.lastEmployeeAttribution(default: Itemization.EmployeeAttribution) =
    services().lastOrNull()?.employee_attributions?.firstOrNull() ?: default

/**
 * Whether every item in the cart is a custom amount, exactly one of them has a positive price,
 * and that item has neither an additive fee nor a discount.
 */
fun Cart.onlyHasOneCustomAmountItem(): Boolean {
  val items = this.line_items.itemization
  val allCustomAmount = items.all {
    (it.configuration.backing_type == BackingType.CUSTOM_AMOUNT
        || it.configuration.backing_type == BackingType.CUSTOM_ITEM_VARIATION)
  }
  if (!allCustomAmount) return false

  // A missing price counts as zero, so an empty cart passes the first check but fails here.
  val pricedItems = items.filter { (it.amounts?.item_variation_price_money?.amount ?: 0L) > 0L }
  if (pricedItems.size != 1) return false

  val configuration = pricedItems.single().configuration
  // ADDITIVE counts on either the display details or the backing fee.
  val hasAdditiveFee = configuration?.selected_options?.fee?.any { fee ->
    fee?.read_only_display_details?.inclusion_type == Fee.InclusionType.ADDITIVE ||
        fee?.write_only_backing_details?.fee?.inclusion_type == Fee.InclusionType.ADDITIVE
  } == true
  val hasDiscount = !configuration?.selected_options?.discount.isNullOrEmpty()
  return !hasAdditiveFee && !hasDiscount
}
