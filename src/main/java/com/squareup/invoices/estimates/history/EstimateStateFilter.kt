/*
 * Maps each estimate state filter to two string resources, a search bar hint and a dropdown title,
 * and lists the filters offered to the user in display order. The two mappings differ in their
 * fallback. Any value the hint mapping doesn't name reads as "all", while the title mapping falls
 * back to "unknown". The displayable list leaves out UNKNOWN, so its title only shows for a filter
 * that arrives from elsewhere.
 */
package com.squareup.invoices.estimates.history

import androidx.annotation.StringRes
import com.squareup.invoices.estimates.R
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter

/**
 * The hint to show in the search bar for the selected estimates state filter.
 */
@get:StringRes
val ListEstimatesRequest.StateFilter.searchBarHintId: Int
  get() =
    when (this) {
      StateFilter.EXPIRED -> R.string.search_expired_estimates
      StateFilter.DRAFT -> R.string.search_draft_estimates
      StateFilter.ACCEPTED -> R.string.search_accepted_estimates
      StateFilter.UNSUCCESSFUL -> R.string.search_unsuccessful_estimates
      StateFilter.INVOICED -> R.string.search_invoiced_estimates
      StateFilter.SCHEDULED -> R.string.search_scheduled_estimates
      StateFilter.PENDING -> R.string.search_pending_estimates
      StateFilter.ARCHIVED -> R.string.search_archived_estimates
      // UNKNOWN shares the "all estimates" hint with ALL, and the else branch gives that same hint
      // to any other value.
      StateFilter.UNKNOWN, StateFilter.ALL -> R.string.search_all_estimates
      else -> R.string.search_all_estimates
    }

/**
 * The title to use within the estimates state filter popup dropdown.
 */
@get:StringRes
val ListEstimatesRequest.StateFilter.titleId: Int
  get() =
    when (this) {
      StateFilter.ALL -> R.string.estimate_state_filter_all
      // UNKNOWN gets its own title here, unlike the hint mapping, and the else branch below also
      // resolves to it.
      StateFilter.UNKNOWN -> R.string.estimate_state_filter_unknown
      StateFilter.EXPIRED -> R.string.estimate_state_filter_expired
      StateFilter.DRAFT -> R.string.estimate_state_filter_draft
      StateFilter.ACCEPTED -> R.string.estimate_state_filter_accepted
      StateFilter.UNSUCCESSFUL -> R.string.estimate_state_filter_unsuccessful
      StateFilter.INVOICED -> R.string.estimate_state_filter_invoiced
      StateFilter.SCHEDULED -> R.string.estimate_state_filter_scheduled
      StateFilter.PENDING -> R.string.estimate_state_filter_pending
      StateFilter.ARCHIVED -> R.string.estimate_state_filter_archived
      else -> R.string.estimate_state_filter_unknown
    }

/**
 * The list of filters exposed in the UI.
 * This specifically does NOT include [StateFilter.UNKNOWN].
 */
fun userDisplayableStateFilters(): List<StateFilter> =
  listOf(
      StateFilter.ALL,
      StateFilter.PENDING,
      StateFilter.ACCEPTED,
      StateFilter.INVOICED,
      StateFilter.SCHEDULED,
      StateFilter.EXPIRED,
      StateFilter.DRAFT,
      StateFilter.UNSUCCESSFUL,
      StateFilter.ARCHIVED,
  )
