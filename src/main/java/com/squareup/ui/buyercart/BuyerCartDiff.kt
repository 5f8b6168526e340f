package com.squareup.ui.buyercart

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same when they share an id and a layout, and unchanged when they are equal.
 */
internal class BuyerCartDiff(
  private val oldItems: List<BuyerCartAdapterItem>,
  private val newItems: List<BuyerCartAdapterItem>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return oldItem.id == newItem.id && oldItem.layoutId == newItem.layoutId
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
}
