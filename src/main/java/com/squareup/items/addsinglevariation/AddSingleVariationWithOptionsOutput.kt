/*
 * Results the workflow reports to its parent. Three are data-free objects for cancel or abort
 * exits. VariationCreated carries the updated variation builders plus any new option values.
 */
package com.squareup.items.addsinglevariation

import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.models.CatalogItemVariation

sealed class AddSingleVariationWithOptionsOutput {
  object FetchingVariationsCanceled : AddSingleVariationWithOptionsOutput()

  object AddingVariationCanceled : AddSingleVariationWithOptionsOutput()

  object AbortedWithRemoteVariations : AddSingleVariationWithOptionsOutput()

  data class VariationCreated(
    val updatedVariations: List<CatalogItemVariation.Builder>,
    val newOptionValues: List<CatalogItemOptionValue>
  ) : AddSingleVariationWithOptionsOutput()
}
