package com.squareup.shared.catalog.models;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelObject;

/** One tile of a favorites page: its membership (page and cell) and the object it shows. */
public final class Tile {
  public final CatalogItemPageMembership pageMembership;
  public final CatalogModelObject<?> object;
  /** The item's price when it has a single fixed-price variation; null otherwise. */
  public final Money price;

  public Tile(CatalogItemPageMembership pageMembership, CatalogModelObject<?> object,
      Money price) {
    this.pageMembership = pageMembership;
    this.object = object;
    this.price = price;
  }
}
