/*
 * Replaces the state's item image URL map wholesale with the given one rather than merging, so
 * earlier entries are dropped and an empty map clears them all.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal class UrlsUpdater(
  private val urls: Map<String, String>
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.state = action.state.copy(
        itemImageUrls = urls
    )
  }
}
