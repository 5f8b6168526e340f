/*
 * Models the screen's two states as a sealed hierarchy, so an exhaustive when over it must handle
 * both loading and time selection.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.model.resources.TextModel

sealed class OrderAdjustFulfillmentTimeScreenData {

  object LoadingScreen : OrderAdjustFulfillmentTimeScreenData()

  data class SelectFulfillmentTimeScreenData(
    val orderSourceName: String,
    val headerText: TextModel<CharSequence>?,
    val helpMessage: TextModel<CharSequence>?,
    val availableFulfillmentTimes: List<AvailableFulfillmentTime>,
    val actionBarInformation: ActionBarInformation,
    val onClickBackButton: () -> Unit
  ) : OrderAdjustFulfillmentTimeScreenData()
}
