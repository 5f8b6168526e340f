/*
 * Input for the info-collecting step: the settings of the card being ordered, together with the
 * ordering state manager.
 */
package com.squareup.balance.squarecard.order.collect

import com.squareup.balance.squarecard.order.SquareCardSettings
import com.squareup.balance.squarecard.order.manager.OrderSquareCardStateManager

internal data class OrderSquareCardCollectingInfoProps(
  val cardSettings: SquareCardSettings,
  val cardStateManager: OrderSquareCardStateManager
)
