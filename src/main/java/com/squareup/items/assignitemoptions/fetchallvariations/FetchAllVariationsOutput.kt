/*
 * Result of the variations fetch: either the fetched variation list or a cancellation with no
 * data.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation

sealed class FetchAllVariationsOutput {
  data class VariationsFetched(val variations: List<CatalogConnectV2ItemVariation>)
    : FetchAllVariationsOutput()

  object FetchCanceled : FetchAllVariationsOutput()
}
