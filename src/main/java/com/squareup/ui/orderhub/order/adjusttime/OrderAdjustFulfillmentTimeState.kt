/*
 * Models the adjust-fulfillment-time flow as a sealed set of states, each carrying the current
 * selection and the initial time, with the error state also carrying which error occurred.
 */
package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.OffsetDateTime

/**
 * The states used for OrderAdjustFulfillmentTimeWorkflow.
 */
sealed class OrderAdjustFulfillmentTimeState {
  /**
   * Pairs a chosen time, which may be null, with a flag recording whether it was custom-entered.
   */
  data class SelectedFulfillmentTime(
    val selectedTime: OffsetDateTime?,
    val customEntered: Boolean
  )

  /**
   * Declared abstract so either value can be read from any state without matching on its subtype.
   */
  abstract val selectedFulfillment: SelectedFulfillmentTime
  abstract val initialTime: OffsetDateTime

  data class AdjustFulfillmentTimeState(
    override val selectedFulfillment: SelectedFulfillmentTime,
    override val initialTime: OffsetDateTime
  ) : OrderAdjustFulfillmentTimeState()

  data class SaveFulfillmentTimeState(
    override val selectedFulfillment: SelectedFulfillmentTime,
    override val initialTime: OffsetDateTime
  ) : OrderAdjustFulfillmentTimeState()

  data class ErrorState(
    override val selectedFulfillment: SelectedFulfillmentTime,
    override val initialTime: OffsetDateTime,
    val error: AdjustFulfillmentError
  ) : OrderAdjustFulfillmentTimeState()

  data class SelectCustomDateTimeState(
    override val selectedFulfillment: SelectedFulfillmentTime,
    override val initialTime: OffsetDateTime
  ) : OrderAdjustFulfillmentTimeState()

  sealed class AdjustFulfillmentError {
    object UpdateFailedError : AdjustFulfillmentError()
    object TooCloseToOriginalTime : AdjustFulfillmentError()
  }
}
