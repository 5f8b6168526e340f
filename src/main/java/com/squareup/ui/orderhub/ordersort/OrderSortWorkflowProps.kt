/*
 * Input to the sort workflow: the candidate sorts and the selected index.
 */
package com.squareup.ui.orderhub.ordersort

data class OrderSortWorkflowProps(
  val options: List<OrderSort>,
  val currentlySelectedOptionIndex: Int
)
