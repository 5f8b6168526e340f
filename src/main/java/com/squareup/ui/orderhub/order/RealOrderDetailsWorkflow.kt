package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState

/**
 * Builds a state that displays the current order together with a version
 * mismatch failure.
 */
private fun OrderDetailsState.getVersionMismatchState(): OrderDetailsState.DisplayingOrderDetailsState =
  OrderDetailsState.DisplayingOrderDetailsState(
      isReadOnly = this.isReadOnly,
      showOrderIdInActionBar = this.showOrderIdInActionBar,
      order = this.order,
      dineInOrderTendersFinalized = this.dineInOrderTendersFinalized,
      displayingUpdateFailureState = OrderUpdateFailureState(
          failure = ResultState.Failure.VersionMismatchError.asOrderUpdateFailure(),
          updateFailedEvent = OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
          retryState = null
      )
  )

/**
 * Maps each data-layer failure to the alert failure of the same name, one to one, so the dialog
 * can describe it.
 */
fun ResultState.Failure.asOrderUpdateFailure(): OrderUpdateFailure =
  when (this) {
    // The when has no else branch, so a new Failure case must be mapped here before this compiles.
    ResultState.Failure.GenericError -> OrderUpdateFailure.GenericError
    ResultState.Failure.VersionMismatchError -> OrderUpdateFailure.VersionMismatchError
    ResultState.Failure.ConnectionError -> OrderUpdateFailure.ConnectionError
  }
