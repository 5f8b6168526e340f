/*
 * Results the info-collecting step reports: leave the whole order flow, go back, or finish
 * collecting.
 */
package com.squareup.balance.squarecard.order.collect

sealed class OrderSquareCardCollectingInfoOutput {
  object ExitOrderFlow : OrderSquareCardCollectingInfoOutput()
  object BackFromOrderSquareCardCollectingInfo : OrderSquareCardCollectingInfoOutput()
  object FinishOrderSquareCardCollectingInfo : OrderSquareCardCollectingInfoOutput()
}
