/*
 * List row that shows one catalog resource in the detail searchable list.
 */
package com.squareup.ui.items

import com.squareup.noho.NohoRow
import com.squareup.util.Res

internal data class ResourceRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  val resource: DetailSearchableObject.Resource
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow(screen, res, resource) {

  /**
   * Sets the label to the resource name and nothing else.
   */
  override fun configureRow(row: NohoRow) {
    row.label = resource.resource.resourceName
  }
}
