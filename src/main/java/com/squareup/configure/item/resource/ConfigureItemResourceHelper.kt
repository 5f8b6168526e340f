/*
 * Builds the view model for the item's resource row. It picks the first selected resource, or a
 * placeholder with the none-token when nothing is selected. It then chooses the row text and a
 * text style from connectivity, the selection and availability. Only the first selected resource
 * is ever shown or checked for availability.
 */
package com.squareup.configure.item.resource

import androidx.annotation.StyleRes
import com.squareup.configure.item.R
import com.squareup.connectivity.InternetState
import com.squareup.resource.selection.ResourceAvailabilityModels
import com.squareup.resource.selection.ResourceAvailabilityModels.ResourceViewModel
import com.squareup.util.Res
import javax.inject.Inject

class ConfigureItemResourceHelper @Inject constructor(val res: Res) {

  data class ResourceRowViewModel(
    val resourceToken: String,
    val rowValue: String,
    @StyleRes val rowValueAppearance: Int
  )

  /**
   * Determines which resource to display and the formatted resource text to show in the resource row.
   */
  fun resourceRowData(
    internetState: InternetState,
    selectedResources: List<ResourceViewModel>,
    availableResources: ResourceAvailabilityModels
  ): ResourceRowViewModel {

    /**
     * Only NOT_CONNECTED counts as offline; every other InternetState is treated as online.
     */
    val isOffline = internetState == InternetState.NOT_CONNECTED

    // This first resource will always be "none" if resources is empty.
    val resources = if (selectedResources.isEmpty()) {
      listOf(
          ResourceViewModel(
              res.getString(R.string.resources_no_resource_assigned),
              true,
              "none-token"
          )
      )
    } else {
      selectedResources
    }.first()

    /**
     * Cases are checked in order, so offline wins over an empty selection, and availability is
     * checked only for a real selection. For example, being offline with one selected resource
     * still shows the offline text.
     */
    val rowValue = when {
      isOffline -> res.getString(R.string.resources_offline)
      selectedResources.isEmpty() -> res.getString(R.string.resources_no_resource_assigned)
      // A resource is unavailable when its token is absent from the available list. Its name is
      // then put into the unavailable phrase.
      isUnavailable(resources, availableResources) -> res
          .phrase(R.string.resources_unavailable)
          .put("name", resources.name)
          .format()
          .toString()
      else -> resources.name
    }

    /**
     * The error style covers only offline and an empty selection; an unavailable resource keeps
     * the normal style.
     */
    val rowValueAppearance = if (isOffline || selectedResources.isEmpty()) {
      R.style.TextAppearance_Widget_Noho_Row_Value_ResourceError
    } else {
      com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Value
    }

    /**
     * With an empty selection the returned token is the placeholder none-token.
     */
    return ResourceRowViewModel(
        resources.token,
        rowValue,
        rowValueAppearance
    )
  }

  /**
   * An empty available list makes every resource count as unavailable.
   */
  private fun isUnavailable(
    resource: ResourceViewModel,
    resourceAvailabilityModels: ResourceAvailabilityModels
  ) = resourceAvailabilityModels.available.none { it.token == resource.token }
}
