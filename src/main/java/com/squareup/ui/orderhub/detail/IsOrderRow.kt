/*
 * Returns true only for OrderRow items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsOrderRow : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.OrderRow
}
