/*
 * Acts as a single shared hub for one activity, passing favorites tile item selection between
 * screens. selectTile emits the tile position and sets the selecting flag to true. Each finishing
 * call emits a result and then sets the flag back to false. The start and finish streams are
 * PublishRelays, so subscribers only get events sent after they subscribe. isSelectingItem is a
 * BehaviorRelay that starts at false, so a new subscriber gets the current state at once.
 */
package com.squareup.orderentry

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.Placeholder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.ItemSelectionResult
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.TilePosition
import com.squareup.shared.catalog.models.CatalogObjectType
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealFavoritesTileItemSelectionEvents @Inject constructor() :
  FavoritesTileItemSelectionEvents {

  private val itemSelectionStartedRelay = PublishRelay.create<TilePosition>()
  private val itemSelectionFinishedRelay = PublishRelay.create<ItemSelectionResult>()
  private val isSelectingItem = BehaviorRelay.createDefault(false)

  override fun selectTile(tilePosition: TilePosition) {
    // The start event goes out before the flag turns true.
    itemSelectionStartedRelay.accept(tilePosition)
    // Nothing here checks for a selection already in progress, so a second selectTile simply emits
    // another start event.
    isSelectingItem.accept(true)
  }

  override fun selectCatalogItem(
    catalogObjectType: CatalogObjectType,
    catalogId: String
  ) {
    itemSelectionFinishedRelay.accept(
        ItemSelectionResult.CatalogItemSelected(catalogObjectType, catalogId)
    )
    isSelectingItem.accept(false)
  }

  override fun selectPlaceholderItem(
    placeholderType: Placeholder.PlaceholderType,
    placeholderName: String
  ) {
    itemSelectionFinishedRelay.accept(
        ItemSelectionResult.CatalogPlaceholderSelected(
            placeholderType,
            placeholderName
        )
    )
    isSelectingItem.accept(false)
  }

  override fun createCatalogItem(
    catalogObjectType: CatalogObjectType,
    catalogId: String
  ) {
    // Emits the same CatalogItemSelected result as selectCatalogItem, so subscribers cannot tell a
    // created item from a picked one.
    itemSelectionFinishedRelay.accept(
        ItemSelectionResult.CatalogItemSelected(catalogObjectType, catalogId)
    )
    isSelectingItem.accept(false)
  }

  override fun discardChanges() {
    // A finish call made with no prior selectTile still emits and pushes false again.
    itemSelectionFinishedRelay.accept(ItemSelectionResult.Cancelled)
    isSelectingItem.accept(false)
  }

  override fun onItemSelectionStarted(): Observable<TilePosition> = itemSelectionStartedRelay

  override fun onItemSelectionFinished(): Observable<ItemSelectionResult> = itemSelectionFinishedRelay

  override fun isSelectingItem(): Observable<Boolean> = isSelectingItem
}
