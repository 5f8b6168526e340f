/*
 * Builds edit-item text about assigned resources from string resources in Res.
 */
package com.squareup.ui.items

import com.squareup.edititem.R
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.util.Res
import javax.inject.Inject

class ResourceHelper @Inject constructor(
  private val res: Res
) {
  fun formatAssignedResourcesString(
    assignedResourceTokens: List<String>,
    allResources: List<CatalogResource>
  ): String {
    val assignedResourceTokensSet = assignedResourceTokens.toHashSet()
    val resourceIds = allResources.map { it.id }
    // Counts distinct assigned tokens that match an existing resource id. Tokens [a, a, x] with
    // resources a and b give 1, which picks the one-resource phrase.
    val numResources = assignedResourceTokensSet.intersect(resourceIds).size

    // Zero uses a plain string; one and more use phrases with the count filled in.
    return when (numResources) {
      0 -> res.getString(R.string.edit_item_assigned_resources_label_no_resources)
      1 -> res.phrase(R.string.edit_item_assigned_resources_label_one_resource)
          .put("count", numResources)
          .format()
          .toString()
      else -> res.phrase(R.string.edit_item_assigned_resources_label_many_resources)
          .put("count", numResources)
          .format()
          .toString()
    }
  }

  /**
   * True whenever at least one token is present, whether or not it matches a known resource.
   */
  fun resourcesRequired(resourceTokens: List<String>): Boolean {
    return resourceTokens.isNotEmpty()
  }
}
