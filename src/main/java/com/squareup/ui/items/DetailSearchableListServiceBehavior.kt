/*
 * Supplies the service-specific parts of a detail searchable list. Listing queries catalog ITEM
 * objects narrowed to the appointments-service item type. Pressing create emits GoToCreateService,
 * and selecting a row emits GoToEditService with the row's id and image URL. Neither handler reads
 * the current state, so both return an output-only action with no state change.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.api.items.Item
import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.ui.items.DetailSearchableListResult.GoToCreateService
import com.squareup.ui.items.DetailSearchableListResult.GoToEditService
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListState.ShowList
import com.squareup.ui.items.DetailSearchableObject.Service
import com.squareup.workflow.WorkflowAction

import io.reactivex.Observable
import java.util.Arrays

/** Handles behaviors for DetailSearchableListScreen when listing services. */
class DetailSearchableListServiceBehavior(
  override val shouldShowCreateFromSearchButton: Boolean,
  override val objectNumberLimit: Int?,
  override val textBag: DetailSearchableListScreenTextBag,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val analytics: Analytics
) : DetailSearchableListBehavior {
  /**
   * A new list is built on each read. Its single APPOINTMENTS_SERVICE entry is what limits the
   * ITEM query in list to services.
   */
  override val itemTypes: List<Item.Type>
    get() = Arrays.asList(Item.Type.APPOINTMENTS_SERVICE)

  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    // The search term is passed through unchanged, and the helper receives the injected cogs, bus
    // and analytics together with itemTypes.
    return DetailSearchableListCogsObjectListHelper.listCogsObjects(
      cogs,
      badBus,
      CatalogModelObjectType.ITEM,
      searchTerm,
      analytics,
      itemTypes
    )
  }

  /**
   * Takes the user to the flow to create a service.
   */
  override fun handlePressingCreateButton(
    currentState: ShowList,
    event: CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    // Nothing from the event or the current state is used, so every press yields the same output.
    return WorkflowAction.emitOutput(GoToCreateService)
  }

  /**
   * Takes the user into the edit workflow of the selected object.
   */
  override fun handleSelectingObjectFromList(
    currentState: ShowList,
    event: ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    // Selected objects must be Service instances here, because the cast throws ClassCastException
    // for any other DetailSearchableObject.
    return WorkflowAction.emitOutput(
      GoToEditService(event.selectedObject.id, (event.selectedObject as Service).service.imageUrl)
    )
  }
}
