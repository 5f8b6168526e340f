package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions.OrderHub
import com.squareup.settings.server.Features.Feature

/** What Order Manager may do for this account: its feature flags and the order hub values of the status. */
class OrderHubSettings(
  private val response: AccountStatusResponse,
  private val features: Features
) {
  private val orderHub: OrderHub? get() = response.features?.orderhub

  val canEditFulfillmentAddress: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_CAN_EDIT_FULFILLMENT_ADDRESS)

  val canBuyShippingLabels: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS)

  val canDisplayAuthedOrders: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER)

  val canShowUnpaidOrders: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS)

  val allowOpenTabsOrders: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_ALLOWS_OPEN_TAB_ORDERS)

  val canShowMultipleFulfillments: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS)

  /** The quick actions setting belongs to Order Manager, so it shows where the applet does. */
  val canShowQuickActionsSetting: Boolean
    get() = features.isEnabled(Feature.ORDERHUB_APPLET_ROLLOUT)

  /** How old (seconds) an order may be for an automatic action; null when the status doesn't say. */
  val automaticActionMaxAgeSeconds: Long?
    get() = orderHub?.automatic_action_max_age_seconds

  fun getThrottleOrdersSearch(): Boolean = features.isEnabled(Feature.ORDERHUB_THROTTLE_SEARCH)

  /** The search range (millis) while searches are throttled; null when the status doesn't say. */
  fun getOrdersSearchRangeThrottled(): Long? = orderHub?.throttled_search_range_millis

  /** The usual search range (millis); null when the status doesn't say. */
  fun getOrdersSearchRange(): Long? = orderHub?.default_search_range_millis
}
