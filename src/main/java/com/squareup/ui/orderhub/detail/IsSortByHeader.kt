/*
 * Returns true only for SortByHeader items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsSortByHeader : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.SortByHeader
}
