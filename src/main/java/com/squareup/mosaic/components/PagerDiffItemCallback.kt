package com.squareup.mosaic.components

import androidx.recyclerview.widget.DiffUtil
import com.squareup.ui.mosaic.core.UiModel

/**
 * A [DiffUtil.ItemCallback] for pager items.
 *
 * A non-default [UiModel.id] identifies an item; without one, items are matched by equality.
 */
internal class PagerDiffItemCallback : DiffUtil.ItemCallback<UiModel<Unit>>() {
  /**
   * Only newItem's id is checked. When it is 0, changed content makes DiffUtil treat the item as
   * removed and reinserted.
   */
  override fun areItemsTheSame(oldItem: UiModel<Unit>, newItem: UiModel<Unit>): Boolean =
    // If the ID is default (0) we want to do an eager equals check, if else we assume any
    // other id is a non-zero custom val and therefore we want to use that.
    if (newItem.id == 0) areContentsTheSame(oldItem, newItem) else oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: UiModel<Unit>, newItem: UiModel<Unit>): Boolean =
    oldItem == newItem
}
