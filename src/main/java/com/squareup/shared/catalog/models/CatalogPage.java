package com.squareup.shared.catalog.models;

import com.squareup.api.items.Page;
import com.squareup.api.items.PageLayout;
import com.squareup.api.sync.ObjectWrapper;

/** A page of the favorites grid. */
public final class CatalogPage extends CatalogObject<Page> {

  CatalogPage(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  /** The page's place among the pages, from 0; 0 when unset. */
  public int getPageIndex() {
    Integer index = object().page_index;
    return index == null ? 0 : index;
  }

  /** The page's layout; null for the tablets' grids. */
  public PageLayout getPageLayout() {
    return object().layout;
  }

  /** This page moved to place {@code pageIndex}. */
  public CatalogPage copyWithIndex(int pageIndex) {
    return copy(object().newBuilder().page_index(pageIndex).build());
  }

  /** This page, under the same id, holding {@code page}. */
  public CatalogPage copy(Page page) {
    return (CatalogPage) CatalogObjectType.PAGE.newObjectFromMessage(getId(), page);
  }
}
