/*
 * Pairs an Action.Type with loading and error flags.
 */
package com.squareup.ui.orderhub

import com.squareup.sdk.orders.api.models.Action

data class OrderQuickActionStatus(
  val actionType: Action.Type,
  val isLoading: Boolean,
  val hasError: Boolean
)
