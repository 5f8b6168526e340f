/*
 * Backs a searchable list of catalog modifier sets. Listing streams matching objects from Cogs,
 * while selecting a row or pressing create only emits an output that routes to the edit or create
 * flow. Dragging a row in an unfiltered list works out new ordinals for the rows between the two
 * positions. It then swaps the state's data source for a view that shows the new order at once,
 * and separately writes the ordinals to the local catalog before a sync, so the on-screen order
 * does not wait for the write.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.cycler.DataSource
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.models.CatalogItemModifierList
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectMoved
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.util.Preconditions
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import io.reactivex.Observable
import io.reactivex.Single

class DetailSearchableListModifierSetBehavior(
  override val shouldShowCreateFromSearchButton: Boolean = false,
  override val objectNumberLimit: Int? = null,
  override val textBag: DetailSearchableListScreenTextBag,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val analytics: Analytics
) : DetailSearchableListBehavior {
  /**
   * Delegates to the shared Cogs helper with the modifier-list object type, so searching, loading
   * and analytics follow that helper.
   */
  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    return DetailSearchableListCogsObjectListHelper.listCogsObjects(
        cogs,
        badBus,
        CatalogModelObjectType.ITEM_MODIFIER_LIST,
        searchTerm,
        analytics
    )
  }

  override fun handleSelectingObjectFromList(
    currentState: DetailSearchableListState.ShowList,
    event: ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    return action {
      setOutput(DetailSearchableListResult.GoToEditModifierSet(event.selectedObject.id))
    }
  }

  override fun handlePressingCreateButton(
    currentState: DetailSearchableListState.ShowList,
    event: CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    return action {
      setOutput(DetailSearchableListResult.GoToCreateModifierSet)
    }
  }

  /*
   * Reordering can only happen when dealing with an unfiltered view of modifier sets.
   */
  fun handleMovingObject(
    currentState: DetailSearchableListState.ShowList,
    event: ObjectMoved
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    // Ordinals are computed from positions in the shown list, which only line up with catalog
    // order when no search filter is applied.
    Preconditions.checkState(
      currentState.searchTerm.isEmpty(),
      "Modifier set list is only reorderable when there is no searching."
    )
    val fromIndex = event.fromIndex
    val toIndex = event.toIndex
    val listDataSource = checkNotNull(currentState.listDataSource) {
      "the list data source should be non-null when sellers attempt to reorder the list"
    }
    val listSize = listDataSource.size

    // Handle index out of bound cases
    if (fromIndex < 0 || fromIndex >= listSize || toIndex >= listSize || toIndex < 0) {
      return WorkflowAction.noAction()
    }

    val newOrdinalsByModifierSetIds: MutableMap<String, Int> = mutableMapOf()
    val newOrdinalsByOriginalOrdinals: MutableMap<Int, Int> = mutableMapOf()

    if (listSize > 0) {
      (0 until listSize).forEach { originalOrdinal ->
        val newOrdinal = when {
          originalOrdinal in 0 until minOf(fromIndex, toIndex) ||
            originalOrdinal in (maxOf(fromIndex, toIndex) + 1) until listSize -> {
            // no change to ordinals before the first index or after the last index to change
            originalOrdinal
          }
          originalOrdinal == fromIndex -> toIndex
          // shift up => everything from $toIndex to $fromIndex takes the ordinal of the one after
          fromIndex > toIndex -> originalOrdinal + 1
          // shift down => everything from $fromIndex to $toIndex takes the ordinal of the one before
          else -> originalOrdinal - 1
        }
        // Unchanged rows are left out of both maps, so only moved modifier sets are written; a
        // move onto the same index leaves both maps empty.
        if (newOrdinal != originalOrdinal) {
          newOrdinalsByModifierSetIds[listDataSource[originalOrdinal].id] = newOrdinal
          newOrdinalsByOriginalOrdinals[originalOrdinal] = newOrdinal
        }
      }
    }

    val newDataSource = currentState.listDataSource?.toReorderedDataSource(newOrdinalsByOriginalOrdinals)
    // The write and sync are started here and not awaited; the returned action sets the reordered
    // state whatever their outcome.
    setOrdinalsAndSync(newOrdinalsByModifierSetIds).subscribe()
    return action {
      nextState = DetailSearchableListState.copyStateWithNewDatasource(
        currentState,
        newDataSource,
        newDataSource,
      )
    }
  }

  private fun setOrdinalsAndSync(
    newOrdinalsByModifierSetIds: Map<String, Int>
  ): Single<Unit> {
    // Each id is looked up in the local catalog and rebuilt with its current name and new ordinal;
    // all are written in one call with nothing deleted, and the sync starts only after the write's
    // Single succeeds.
    return cogs.asSingle { local ->
      val updatedModifierSets = mutableListOf<CatalogItemModifierList>()
      newOrdinalsByModifierSetIds.forEach { (modifierSetId, newOrdinal) ->
        val currentVersion = local.findById(CatalogItemModifierList::class.java, modifierSetId)
        updatedModifierSets.add(currentVersion.updateOrSame(currentVersion.name, newOrdinal))
      }
      local.write(updatedModifierSets, emptyList())
    }.flatMap {
      // The empty map discards the sync result so the method yields Unit.
      cogs.syncAsSingle().map { }
    }
  }

  /**
   * Wraps the original source without copying rows and keeps its size.
   */
  private fun DataSource<DetailSearchableObject>.toReorderedDataSource(
    newOrdinalsByOriginalOrdinals: Map<Int, Int>
  ): DataSource<DetailSearchableObject> {
    val thisDataSource = this
    return object : DataSource<DetailSearchableObject> {
      override val size: Int
        get() = thisDataSource.size

      override fun get(index: Int): DetailSearchableObject {
        // The row shown at a new position is the one whose new ordinal it is; positions that no
        // row moved to read the same position of the wrapped source.
        val ordinalToFetch: Int =
          newOrdinalsByOriginalOrdinals.entries.firstOrNull { it.value == index }?.key ?: index
        return thisDataSource[ordinalToFetch]
      }
    }
  }
}
