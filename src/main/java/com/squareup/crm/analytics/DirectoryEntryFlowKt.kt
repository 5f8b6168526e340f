/*
 * Translates a screen's RegisterViewName value string into the DirectoryEntryFlow that analytics
 * logs, returning null for any screen with no matching entry point.
 */
@file:JvmName("DirectoryEntryFlowKt")

package com.squareup.crm.analytics

import com.squareup.analytics.RegisterViewName.CRM_MERGE_CUSTOMERS_CONFIRMATION
import com.squareup.analytics.RegisterViewName.CRM_MERGING_CUSTOMERS
import com.squareup.analytics.RegisterViewName.CRM_MERGING_DUPLICATES
import com.squareup.analytics.RegisterViewName.CRM_SELECT_LOYALTY_PHONE_NUMBER
import com.squareup.analytics.RegisterViewName.CRM_V2_DIRECTORY_CUSTOMER_PROFILE
import com.squareup.analytics.RegisterViewName.CRM_V2_DIRECTORY_CUSTOMER_PROFILE_CARD

/**
 * Matching is exact on each view's value string, and several views can share one flow: both
 * merge-customer screens give BULK_MERGE, while CRM_MERGING_DUPLICATES alone gives
 * RESOLVE_DUPLICATES.
 */
fun String.toEntryFlow(): DirectoryEntryFlow? = when (this) {
  CRM_V2_DIRECTORY_CUSTOMER_PROFILE.value,
  CRM_V2_DIRECTORY_CUSTOMER_PROFILE_CARD.value -> DirectoryEntryFlow.PROFILE

  CRM_SELECT_LOYALTY_PHONE_NUMBER.value -> DirectoryEntryFlow.LOYALTY
  CRM_MERGING_DUPLICATES.value ->
    DirectoryEntryFlow.RESOLVE_DUPLICATES

  CRM_MERGING_CUSTOMERS.value,
  CRM_MERGE_CUSTOMERS_CONFIRMATION.value -> DirectoryEntryFlow.BULK_MERGE

  else -> null
}
