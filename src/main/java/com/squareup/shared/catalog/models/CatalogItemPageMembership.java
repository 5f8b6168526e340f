package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.sync.ObjectWrapper;

/**
 * A tile of a favorites page: it puts one catalog object (an item, a category, a discount or a
 * placeholder) in one cell of the page.
 */
public final class CatalogItemPageMembership extends CatalogObject<ItemPageMembership> {

  CatalogItemPageMembership(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** The cell's index in a grid {@code pageWidth} columns wide, read row by row. */
  public static int coordinatesToPosition(int columnIndex, int rowIndex, int pageWidth) {
    return rowIndex * pageWidth + columnIndex;
  }

  /** Whether the wrapper holds the membership's message, so the page and cell can be read. */
  public boolean hasObjectExtension() {
    return object() != null;
  }

  public String getPageId() {
    return object().page.id;
  }

  /**
   * The column in a grid {@code pageWidth} columns wide. A tile kept as a row and a column keeps
   * its column; -1 when the tile holds neither.
   */
  public int getColumnIndex(int pageWidth) {
    ItemPageMembership membership = object();
    if (membership.position != null) return membership.position % pageWidth;
    return membership.column != null ? membership.column : -1;
  }

  /** The row in a grid {@code pageWidth} columns wide; -1 when the tile holds no cell. */
  public int getRowIndex(int pageWidth) {
    ItemPageMembership membership = object();
    if (membership.position != null) return membership.position / pageWidth;
    return membership.row != null ? membership.row : -1;
  }

  /** This tile, under the same id, holding {@code membership}. */
  public CatalogItemPageMembership copy(ItemPageMembership membership) {
    return (CatalogItemPageMembership) CatalogObjectType.ITEM_PAGE_MEMBERSHIP.newObjectFromMessage(
        getId(), membership);
  }
}
