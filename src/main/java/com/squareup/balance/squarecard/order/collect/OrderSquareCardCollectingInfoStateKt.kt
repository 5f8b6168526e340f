/*
 * Lets `state + screenState` move to another step while keeping all data gathered so far.
 */
@file:JvmName("OrderSquareCardCollectingInfoStateKt")

package com.squareup.balance.squarecard.order.collect

internal operator fun OrderSquareCardCollectingInfoState.plus(
  screenState: OrderSquareCardCollectingInfoScreenState
): OrderSquareCardCollectingInfoState {
  return copy(screenState = screenState)
}
