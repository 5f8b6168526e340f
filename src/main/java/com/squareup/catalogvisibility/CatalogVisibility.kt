package com.squareup.catalogvisibility

/**
 * Which parts of the catalog the items applet shows.
 */
interface CatalogVisibility {
  /** Whether the resources section is shown. */
  fun resourcesVisible(): Boolean
}
