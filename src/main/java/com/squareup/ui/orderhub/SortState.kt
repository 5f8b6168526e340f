/*
 * Models the sort choice as either no sorting or a named sort that carries its input sort list.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.model.resources.TextModel

/**
 * The sort state of the orderhub screen.
 */
sealed class SortState {

  /**
   * Reports false, so the no-sorting case never counts as fulfillment-time sorting.
   */
  object NoSorting : SortState() {
    override val isFulfillmentTime: Boolean = false
  }

  data class Sorting(
    override val isFulfillmentTime: Boolean,
    val sortName: TextModel<CharSequence>,
    val inputSort: OrderHubWorkflowProps.InputSort.OrderSortListWithSelected,
  ) : SortState()

  abstract val isFulfillmentTime: Boolean
}
