/*
 * Serves the category variant of the searchable list. Listing goes to the shared cogs helper,
 * restricted to CATEGORY objects and filtered by the search term. Pressing create or selecting a
 * row only emits a navigation result and leaves the workflow state unchanged.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import io.reactivex.Observable

class DetailSearchableListCategoryBehavior(
  override val shouldShowCreateFromSearchButton: Boolean,
  override val objectNumberLimit: Int?,
  override val textBag: DetailSearchableListScreenTextBag,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val analytics: Analytics
) : DetailSearchableListBehavior {

  /**
   * Each call returns a new Observable from the helper, and the search term is passed through
   * unchanged.
   */
  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    return DetailSearchableListCogsObjectListHelper.listCogsObjects(
        cogs,
        badBus,
        CatalogModelObjectType.CATEGORY,
        searchTerm,
        analytics,
        itemTypes
    )
  }

  override fun handlePressingCreateButton(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    setOutput(DetailSearchableListResult.GoToCreateCategory)
  }

  override fun handleSelectingObjectFromList(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    // The cast requires the selected object to be a DetailSearchableObject.Category; any other
    // kind throws ClassCastException before an output is set.
    setOutput(
        DetailSearchableListResult.GoToEditCategory(
            categoryId = event.selectedObject.id,
            categoryName = (event.selectedObject as DetailSearchableObject.Category).category.name
        )
    )
  }
}
