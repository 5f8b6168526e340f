package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

/** Ignores the event. */
private val retrievingBillSpinnerEventHandler:
    WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.(OrderHubOrderDetailsScreen.Event) -> Unit =
  {
  }
