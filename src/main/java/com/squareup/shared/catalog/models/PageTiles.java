package com.squareup.shared.catalog.models;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The tiles of one favorites page, with the images of the items they show. */
public final class PageTiles {
  public final List<Tile> tiles;
  /** The ids of the objects the tiles show. */
  public final Set<String> objectIds;
  /** The ids of the tiles' memberships. */
  public final Set<String> tileIds;
  public final Map<String, CatalogItemImage> imagesById;

  public PageTiles(List<Tile> tiles, Map<String, CatalogItemImage> imagesById) {
    Set<String> objectIds = new HashSet<>();
    Set<String> tileIds = new HashSet<>();
    for (Tile tile : tiles) {
      objectIds.add(tile.object.getId());
      tileIds.add(tile.pageMembership.getId());
    }
    this.tiles = Collections.unmodifiableList(tiles);
    this.objectIds = Collections.unmodifiableSet(objectIds);
    this.tileIds = Collections.unmodifiableSet(tileIds);
    this.imagesById = Collections.unmodifiableMap(imagesById);
  }
}
