package com.squareup.shared.catalog.models;

import com.squareup.api.items.Configuration;
import com.squareup.api.items.PageLayout;
import com.squareup.api.sync.ObjectWrapper;

/** The catalog's configuration: whether the library shows text tiles or image tiles. */
public final class CatalogConfiguration extends CatalogObject<Configuration> {

  CatalogConfiguration(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** The layout of the library's pages; null when none is set (image tiles). */
  public PageLayout getPageLayout() {
    return object().page_layout;
  }

  /** A configuration under {@code id}, with text tiles or with image tiles. */
  public static CatalogConfiguration from(String id, boolean textTiles) {
    return (CatalogConfiguration) CatalogObjectType.CONFIGURATION.newObjectFromMessage(id,
        new Configuration.Builder().id(id).page_layout(layoutFor(textTiles)).build());
  }

  /** {@code configuration} with text tiles or with image tiles, under the same id. */
  public static CatalogConfiguration from(CatalogConfiguration configuration, boolean textTiles) {
    return (CatalogConfiguration) CatalogObjectType.CONFIGURATION.newObjectFromMessage(
        configuration.getId(),
        configuration.object().newBuilder().page_layout(layoutFor(textTiles)).build());
  }

  /** Reads back the bytes of {@link #toByteArray}. */
  public static CatalogConfiguration fromByteArray(byte[] bytes) {
    return (CatalogConfiguration) CatalogObjectType.Adapter.objectFromByteArray(bytes);
  }

  private static PageLayout layoutFor(boolean textTiles) {
    return textTiles ? PageLayout.TEXT_TILES_3X9 : PageLayout.IMAGE_TILES_2X10;
  }
}
