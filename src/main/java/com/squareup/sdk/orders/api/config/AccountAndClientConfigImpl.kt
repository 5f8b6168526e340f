/*
 * Reports which order groups, actions, fulfillment API actions and features this client supports.
 * Each list combines a fixed base list with extras switched on by the account's order hub and KDS
 * settings. The action, feature and fulfillment lists are getters, so each read rebuilds them from
 * the current settings. clientSupport assembles all four lists into the ClientSupport proto.
 */
package com.squareup.sdk.orders.api.config

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.orders.ClientSupport
import com.squareup.protos.client.orders.ClientSupport.Feature
import com.squareup.protos.client.orders.FulfillmentAPIAction
import com.squareup.protos.client.orders.OrderGroup
import com.squareup.sdk.orders.api.models.Action.Type as ActionType
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
internal class AccountAndClientConfigImpl @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings
) : AccountAndClientConfig {
  /**
   * Unlike the other lists, this one is set once at construction and does not depend on settings.
   */
  override val supportedOrderGroups: List<OrderGroup> = SUPPORTED_ORDER_GROUPS

  /**
   * The base list is empty, so this holds UPDATE_ORDER_RECIPIENT only when address editing is
   * allowed, and is empty otherwise.
   */
  override val supportedFulfillmentApiActions: List<FulfillmentAPIAction.Type>
    get() = SUPPORTED_FULFILLMENT_API_ACTIONS.plus(buildList {
      if (accountStatusSettings.orderHubSettings.canEditFulfillmentAddress) {
        add(FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT)
      }
    })

  override val supportedActions: List<ActionType>
    get() = SUPPORTED_ACTIONS.plus(buildList {
      if (accountStatusSettings.orderHubSettings.canBuyShippingLabels) {
        add(ActionType.BUY_SHIPPING_LABEL)
      }
      // Either flag is enough, and when both are true the action is still added only once.
      if (accountStatusSettings.orderHubSettings.canDisplayAuthedOrders ||
        accountStatusSettings.orderHubSettings.canShowUnpaidOrders
      ) {
        add(ActionType.CANCEL_WITH_AUTHORIZED_PAYMENT)
      }
    })

  /**
   * Extras are appended after the base features, in the order of the checks below. For example, if
   * only canShowUnpaidOrders is true, the result is the base list followed by UNPAID_ORDERS.
   */
  override val supportedOrderFeatures: List<Feature>
    get() = SUPPORTED_ORDER_FEATURES.plus(buildList {
      if (accountStatusSettings.orderHubSettings.allowOpenTabsOrders) {
        add(Feature.WEEBLY_OPEN_TAB)
      }
      if (accountStatusSettings.orderHubSettings.canDisplayAuthedOrders) {
        add(Feature.AUTHENTICATED_ORDERS)
      }
      if (accountStatusSettings.orderHubSettings.canShowMultipleFulfillments) {
        add(Feature.MULTIPLE_ACTIVE_FULFILLMENTS)
      }
      if (accountStatusSettings.orderHubSettings.canShowUnpaidOrders) {
        add(Feature.UNPAID_ORDERS)
      }
      if (accountStatusSettings.kdsPosSettings.accountStatusShouldSendToKds) {
        add(Feature.KDS_USER)
      }
    })

  /**
   * Location IDs are read from the account settings on each call.
   */
  override fun getLocationIds(): List<String> = accountStatusSettings.getLocationIds()

  /**
   * Actions are converted to their proto enums through protoEnum. The getters are called here, so
   * the proto reflects the settings at the moment of the read.
   */
  override val clientSupport: ClientSupport
    get() = ClientSupport.Builder()
      .supported_groups(supportedOrderGroups)
      .supported_features(supportedOrderFeatures)
      .supported_actions(supportedActions.map { it.protoEnum })
      .supported_fulfillment_api_actions(supportedFulfillmentApiActions)
      .build()

  companion object {
    val SUPPORTED_ORDER_GROUPS = listOf(
      OrderGroup.ACTIVE,
      OrderGroup.ARRIVED,
      OrderGroup.COMPLETED,
      OrderGroup.UPCOMING
    )

    val SUPPORTED_FULFILLMENT_API_ACTIONS = listOf<FulfillmentAPIAction.Type>()

    val SUPPORTED_ACTIONS = listOf(
      ActionType.ACCEPT,
      ActionType.MARK_DELIVERED,
      ActionType.MARK_IN_PROGRESS,
      ActionType.MARK_PICKED_UP,
      ActionType.MARK_READY,
      ActionType.MARK_SHIPPED,
      ActionType.COMPLETE,
      ActionType.CANCEL
    )

    val SUPPORTED_ORDER_FEATURES = listOf(
      Feature.CAVIAR_PICKUP,
      Feature.CAVIAR_MANAGED_DELIVERY,
      Feature.SQUARE_PICKUP,
      Feature.WEEBLY_DELIVERY,
      Feature.WEEBLY_DIGITAL,
      Feature.WEEBLY_PICKUP,
      Feature.WEEBLY_SHIPMENT,
      // Ensures that orders items with fractional quantities will be shown in the OH Two order list
      // and in the OH Two order details page.
      Feature.FRACTIONAL_QUANTITIES
    )
  }
}
