package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * onEvent is a lambda, and lambdas compare by reference. Two screens with equal data but different
 * callbacks are therefore not equal.
 */
data class OrderHubOrderDetailsScreen(
  val data: OrderDetailsScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  /**
   * Each event is passed to onEvent. The view never handles it itself.
   */
  sealed class Event {
    /**
     * Emitted when a fulfillment action is clicked
     */
    data class ClickFulfillmentAction(val action: OrderManagerFulfillmentAction) : Event()

    /**
     * Emitted when the fulfillment time is clicked.
     */
    object ClickAdjustFulfillmentTime : Event()

    /**
     *  Emitted when the pickup time is clicked.
     */
    object ClickAdjustPickupTime : Event()

    /**
     *  Emitted when the information (i) icon is clicked on fulfillment time.
     */
    object ClickFulfillmentTimeInfoIcon : Event()

    /**
     * Emitted when the container of a transaction's open tabs table is clicked.
     */
    object ViewOpenTabsTransactionDetail : Event()

    /**
     * Emitted when the user taps on a tracking item in the fulfillment details tile.
     */
    data class EditTracking(
      val fulfillments: List<Fulfillment>,
      val tracking: TrackingInfo? = null
    ) : Event()

    /**
     * Emitted when the user navigates back by tapping the navigation arrow
     * in the app bar.
     */
    object GoBackFromOrderDetails : Event()

    /** Tapped "Print" button but there was no printer available. */
    object ClickedPrintWithNoPrinterAvailable : Event()
  }

  companion object {
    /**
     * The key comes from the class alone, so every instance shares one key whatever its data or
     * callback.
     */
    val KEY: Screen.Key<*, *> = OrderHubOrderDetailsScreen::class.asLegacyScreenKey()
  }
}
