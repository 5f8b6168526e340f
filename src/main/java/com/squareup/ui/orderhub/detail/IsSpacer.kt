/*
 * Returns true only for Spacer items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsSpacer : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.Spacer
}
