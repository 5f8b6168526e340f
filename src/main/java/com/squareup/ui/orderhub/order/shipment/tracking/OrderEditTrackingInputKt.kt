/*
 * Turns an OrderEditTrackingInput into the starting EditTrackingState for the tracking editor. The
 * displayed info, tracking number and carrier come from the input's displayTrackingInfo when set,
 * and otherwise from the order's default tracking info. Merchants outside the US are limited to
 * custom carriers, and packing slips follow a feature flag.
 */
@file:JvmName("OrderEditTrackingInputKt")

package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.CountryCode
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.util.modelextensions.shippingLabelId
import com.squareup.ui.orderhub.util.modelextensions.getTrackingInfo

/**
 * State always starts editable. The other-carrier name comes only from displayTrackingInfo, so
 * with no override it stays null even if the default info has an unlisted carrier.
 */
fun OrderEditTrackingInput.initialState(
  accountStatusSettings: AccountStatusSettings,
  features: Features
): OrderEditTrackingState = order.let { order ->
  OrderEditTrackingState.EditTrackingState(
      order,
      isReadOnly = false,
      showCustomCarrierOnly = accountStatusSettings.isNonUSLocale(),
      shouldShowRemoveTracking = shouldShowRemoveTracking,
      orderUpdateFailureState = orderUpdateFailureState,
      displayTrackingInfo = displayTrackingInfo ?: order.getDefaultTrackingInfo(),
      unsubmittedTrackingNumber = displayTrackingInfo?.trackingNumber ?: order.getDefaultTrackingInfo()
          ?.trackingNumber,
      unsubmittedCarrierName = displayTrackingInfo?.carrierName ?: order.getDefaultTrackingInfo()?.carrierName,
      otherCarrierName = displayTrackingInfo?.getOtherCarrierName(),
      shouldShowPackingSlips = features.isEnabled(
          Features.Feature.ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP
      )
      )
}

private fun Order.getDefaultTrackingInfo(): TrackingInfo? {
  val fulfillment = primaryFulfillment

  // A fulfillment with a shipping label yields no default tracking info, so with no override the
  // number and carrier start null.
  return if (fulfillment.shippingLabelId == null) fulfillment.getTrackingInfo() else null
}

fun TrackingInfo.getOtherCarrierName() = OrderHubTrackingRunner.Carrier.values()
    .map { it.carrierName }
    .let { carrierNames ->
      // A carrier name that is not one of the predefined carriers counts as an "Other" carrier
      when {
        // A listed carrier name gives null; a name missing from Carrier's list is returned
        // unchanged.
        carrierNames.contains(carrierName) -> null
        else -> carrierName
      }
    }

fun AccountStatusSettings.isNonUSLocale(): Boolean =
  merchantLocationSettings.countryCode != CountryCode.US
