/*
 * Declares the contract for choosing what a favorites tile shows. There are streams for whether a
 * selection is in progress, which tile started one, and how it ended. The commands select a tile,
 * pick a catalog item or placeholder, create a catalog item, or discard changes. An ended
 * selection arrives as an ItemSelectionResult, which is either Cancelled or one of two selected
 * cases.
 */
package com.squareup.orderentry

import android.graphics.Point
import com.squareup.api.items.Placeholder
import com.squareup.shared.catalog.models.CatalogObjectType
import io.reactivex.Observable

/**
 * Events for selecting the item shown on a favorites tile.
 */
interface FavoritesTileItemSelectionEvents {
  fun isSelectingItem(): Observable<Boolean>

  fun onItemSelectionFinished(): Observable<ItemSelectionResult>

  fun discardChanges()

  fun selectTile(tilePosition: TilePosition)

  fun onItemSelectionStarted(): Observable<TilePosition>

  // Item selection
  fun selectCatalogItem(
    catalogObjectType: CatalogObjectType,
    catalogId: String
  )

  fun selectPlaceholderItem(
    placeholderType: Placeholder.PlaceholderType,
    placeholderName: String
  )

  fun createCatalogItem(
    catalogObjectType: CatalogObjectType,
    catalogId: String
  )

  /**
   * Locates a tile by page id, its grid Point and the page's column count. The JvmName annotations
   * give Java callers pageId(), position() and columnCount() instead of get-prefixed getters.
   */
  data class TilePosition(
    @get:JvmName("pageId") val pageId: String,
    @get:JvmName("position") val position: Point,
    @get:JvmName("columnCount") val columnCount: Int
  )

  /**
   * The item chosen for a tile, or that the selection was cancelled.
   */
  sealed class ItemSelectionResult {
    // A single shared instance stands for every cancelled selection, so callers can compare it by
    // identity.
    object Cancelled : ItemSelectionResult()
    data class CatalogItemSelected(
      val catalogObjectType: CatalogObjectType,
      val catalogObjectId: String
    ) : ItemSelectionResult()

    // Identifies a placeholder by type and name rather than by catalog id.
    data class CatalogPlaceholderSelected(
      val placeholderType: Placeholder.PlaceholderType,
      val placeholderName: String
    ) : ItemSelectionResult()
  }
}
