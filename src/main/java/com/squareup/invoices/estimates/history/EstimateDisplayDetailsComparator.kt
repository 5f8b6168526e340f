/*
 * Tells the cycler list when two estimate rows are the same item and when their shown content has
 * changed, so updates can be diffed row by row.
 */
package com.squareup.invoices.estimates.history

import com.squareup.cycler.ItemComparator

internal object EstimateDisplayDetailsComparator : ItemComparator<EstimateListItem> {
  override fun areSameIdentity(oldItem: EstimateListItem, newItem: EstimateListItem): Boolean {
    return if (oldItem is EstimateListItem.Estimate && newItem is EstimateListItem.Estimate) {
      // Estimate rows match on id_pair alone, so an edited estimate keeps its row identity.
      oldItem.estimateDisplayDetails.estimate.id_pair == newItem.estimateDisplayDetails.estimate.id_pair
    } else {
      oldItem is EstimateListItem.CreateEstimate &&
          newItem is EstimateListItem.CreateEstimate
    }
  }

  override fun areSameContent(oldItem: EstimateListItem, newItem: EstimateListItem): Boolean {
    return if (oldItem is EstimateListItem.Estimate && newItem is EstimateListItem.Estimate) {
      // Content compares the whole estimate, so any field change redraws the row.
      oldItem.estimateDisplayDetails.estimate == newItem.estimateDisplayDetails.estimate
    } else {
      oldItem is EstimateListItem.CreateEstimate && newItem is EstimateListItem.CreateEstimate
    }
  }

  override fun getChangePayload(
    oldItem: EstimateListItem,
    newItem: EstimateListItem
  ): Nothing? {
    // No payload is ever given.
    return null
  }
}
