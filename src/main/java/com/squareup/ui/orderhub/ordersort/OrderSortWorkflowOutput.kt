/*
 * Results the sort workflow emits: a chosen option index, or cancellation.
 */
package com.squareup.ui.orderhub.ordersort

sealed class OrderSortWorkflowOutput {

  data class OptionSelected(val option: Int) : OrderSortWorkflowOutput()

  object Cancel : OrderSortWorkflowOutput()
}
