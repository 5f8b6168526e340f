/*
 * Outcome of a location count lookup: either counts with a current-location flag, or a detail-free
 * Error.
 */
package com.squareup.catalog.online

sealed class CatalogAppliedLocationCount {
  data class Data(
    val activeAtCurrentLocation: Boolean,
    val appliedLocationCount: Int
  ) : CatalogAppliedLocationCount()

  object Error : CatalogAppliedLocationCount()
}
