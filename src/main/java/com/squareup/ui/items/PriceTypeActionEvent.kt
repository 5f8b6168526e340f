/*
 * Analytics event recording the price type chosen, under the single price-type action name.
 */
package com.squareup.ui.items

import com.squareup.analytics.event.v1.ActionEvent

class PriceTypeActionEvent(option: PriceTypeActionOption) :
  ActionEvent(PriceTypeActionName.PRICE_TYPE_ACTION_NAME) {
  val price_type = option.value
}
