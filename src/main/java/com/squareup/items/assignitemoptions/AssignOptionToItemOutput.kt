package com.squareup.items.assignitemoptions

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.models.CatalogItemVariation

/**
 * Result of the assignment flow. Only AssignmentUpdated carries data. The other outcomes differ
 * only in why the flow ended, so callers tell them apart by type.
 */
sealed class AssignOptionToItemOutput {
  /**
   * The user canceled the assignment flow before variations were fetched.
   */
  object FetchingVariationsCanceled : AssignOptionToItemOutput()

  /**
   * The user canceled the assignment flow.
   */
  object AssignmentCanceled : AssignOptionToItemOutput()

  /**
   * The assignment flow was aborted because of remote variations.
   */
  object AssignmentAbortedWithRemoteVariations : AssignOptionToItemOutput()

  /**
   * The assignment was applied to the (in progress) update for item or variation.
   */
  data class AssignmentUpdated(
    val allVariations: List<CatalogItemVariation>,
    val allItemOptionsByIds: Map<String, CatalogItemOption>
  ) : AssignOptionToItemOutput()
}
