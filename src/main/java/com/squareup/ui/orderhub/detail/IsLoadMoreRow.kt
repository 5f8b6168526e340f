/*
 * Returns true only for LoadMore items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsLoadMoreRow : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.LoadMore
}
