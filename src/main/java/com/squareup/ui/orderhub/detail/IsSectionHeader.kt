/*
 * Returns true only for SectionHeader items, so a row spec can select them.
 */
package com.squareup.ui.orderhub.detail

object IsSectionHeader : (Any) -> Boolean {
  override operator fun invoke(item: Any): Boolean = item is OrderDetailRow.SectionHeader
}
