/*
 * Returns true only for FilterHeader items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsFilterHeader : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.FilterHeader
}
