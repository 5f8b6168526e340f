/*
 * Supplies the catalog item version of the searchable list behavior. Create and select events
 * become outputs that send the parent to item create or edit flows. Searches go to the shared
 * catalog listing helper for ITEM objects, together with the configured item types. Construction
 * fails if those types include appointment services.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.api.items.Item
import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.ui.items.DetailSearchableListResult.GoToCreateItem
import com.squareup.ui.items.DetailSearchableListResult.GoToEditItem
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListState.ShowList
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.emitOutput
import io.reactivex.Observable

/**
 * Behavior for the searchable list of catalog items.
 * Appointment services are not allowed in [itemTypes].
 */
class DetailSearchableListItemBehavior(
  override val shouldShowCreateFromSearchButton: Boolean,
  override val objectNumberLimit: Int?,
  override val textBag: DetailSearchableListScreenTextBag,
  override val itemTypes: List<Item.Type>,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val analytics: Analytics
) : DetailSearchableListBehavior {
  /**
   * check throws IllegalStateException during construction when APPOINTMENTS_SERVICE is listed, so
   * no instance can exist with that type.
   */
  init {
    check(!itemTypes.contains(Item.Type.APPOINTMENTS_SERVICE))
  }

  override fun handlePressingCreateButton(
    currentState: ShowList,
    event: CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = emitOutput(GoToCreateItem)

  /**
   * Requires every selected object to be a DetailSearchableObject.Item, because any other subtype
   * makes the cast throw ClassCastException; the item's image URL is emitted along with its id.
   */
  override fun handleSelectingObjectFromList(
    currentState: ShowList,
    event: ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> =
    emitOutput(GoToEditItem(event.selectedObject.id, (event.selectedObject as DetailSearchableObject.Item).item.imageUrl))

  /**
   * Unlike the discount list, this passes itemTypes and no cursor conversion lambda.
   */
  override fun list(searchTerm: String): Observable<DetailSearchableListData> =
    DetailSearchableListCogsObjectListHelper.listCogsObjects(
        cogs, badBus, CatalogModelObjectType.ITEM, searchTerm, analytics, itemTypes
    )
}
