/*
 * Writes favorite-page tiles into the local catalog. Each createTile overload runs one catalog
 * task through cogs.execute, collects objects to delete and to upsert in two lists, hands both to
 * a single write, and requests a sync once the task finishes. The placeholder overload first finds
 * or creates a placeholder object. Both overloads then share updateCatalogMembership, which
 * removes the membership occupying the target cell and adds a new membership linking the page to
 * the object.
 */
package com.squareup.orderentry;

import android.graphics.Point;

import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.Placeholder;
import com.squareup.api.sync.ObjectId;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.Tile;
import com.squareup.shared.catalog.utils.UUID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FavoritePageTileCreator {
  private final Cogs cogs;

  @Inject public FavoritePageTileCreator(
      Cogs cogs
  ) {
    this.cogs = cogs;
  }

  /**
   * Adds a tile referencing the given catalog object at the given page tile position,
   * replacing any tile already there.
   */
  public void createTile(
      final CatalogObjectType objectType,
      final String objectId,
      final String pageId,
      final Point pageTilePosition,
      final int pageWidth) {
    // The lambda runs against the local catalog c. The second argument arranges a sync after the
    // task completes.
    cogs.execute(c -> {
      List<CatalogObject<?>> toDelete = new ArrayList<>();
      List<CatalogObject<?>> toUpsert = new ArrayList<>();
      updateCatalogMembership(c, objectType, objectId, pageId, pageTilePosition, pageWidth,
          toDelete, toUpsert);
      // Removing the old tile and inserting the new one both go through this single write call.
      c.write(toUpsert, toDelete);
      return null;
    }, CatalogTasks.syncWhenFinished(cogs));
  }

  /**
   * Adds a placeholder tile at the given page tile position, creating the placeholder if none of
   * the given type exists yet.
   */
  public void createTile(
      final Placeholder.PlaceholderType placeholderType,
      final String title,
      final String pageId,
      final Point pageTilePosition,
      final int pageWidth) {
    cogs.execute(c -> {
      List<CatalogObject<?>> toUpsert = new ArrayList<>();
      List<CatalogObject<?>> toDelete = new ArrayList<>();

      CatalogPlaceholder placeholder = null;
      // The first placeholder with a matching type is reused, so title is ignored whenever one
      // already exists.
      for (CatalogPlaceholder ph : c.readAllPlaceholders()) {
        if (ph.getPlaceholderType() == placeholderType) {
          placeholder = ph;
          break;
        }
      }

      // No placeholder of this type exists yet. A new one is built with a fresh ID and the given
      // title and queued for upsert in the same write as its membership.
      if (placeholder == null) {
        String objectId = UUID.generateId();
        Placeholder serverObject = new Placeholder.Builder()
            .id(objectId)
            .name(title)
            .placeholder_type(placeholderType)
            .build();
        placeholder = (CatalogPlaceholder) CatalogObjectType.PLACEHOLDER.newObjectFromMessage(objectId, serverObject);
        toUpsert.add(placeholder);
      }

      String objectId = placeholder.getId();
      updateCatalogMembership(c, CatalogObjectType.PLACEHOLDER, objectId, pageId, pageTilePosition,
          pageWidth, toDelete, toUpsert);
      c.write(toUpsert, toDelete);
      return null;
    }, CatalogTasks.syncWhenFinished(cogs));
  }

  /**
   * Existing tile positions are decoded with pageWidth, and the new position is encoded with it
   * too. The caller must therefore pass the same width the page uses, or a tile already at the
   * target cell is not recognized and replaced.
   */
  private void updateCatalogMembership(
      Catalog.Local c,
      CatalogObjectType objectType,
      String objectId,
      String pageId,
      Point pageTilePosition,
      int pageWidth,
      Collection<CatalogObject<?>> toDelete,
      Collection<CatalogObject<?>> toUpsert) {
    // Delete the existing membership at the given position, if present.
    for (Tile tile : c.findPageTiles(pageId).tiles) {
      // Compares x with the column index and y with the row index. Because of the break, only the
      // first matching membership is deleted.
      if (pageTilePosition.equals(
          tile.pageMembership.getColumnIndex(pageWidth),
          tile.pageMembership.getRowIndex(pageWidth))) {
        toDelete.add(tile.pageMembership);
        break;
      }
    }

    // Add the membership record.
    String uniqueId = UUID.generateId();
    // The ID is wrapped with objectType, so the membership references the object under the catalog
    // type the caller gave.
    ObjectId item = objectType.wrapId(objectId);
    ObjectId page = CatalogObjectType.PAGE.wrapId(pageId);
    ItemPageMembership membership = new ItemPageMembership.Builder()
        .id(uniqueId)
        .position(CatalogItemPageMembership
            .coordinatesToPosition(pageTilePosition.x, pageTilePosition.y, pageWidth))
        .item(item)
        .page(page)
        .build();
    toUpsert.add(
        CatalogObjectType.ITEM_PAGE_MEMBERSHIP.newObjectFromMessage(uniqueId, membership));
  }
}
