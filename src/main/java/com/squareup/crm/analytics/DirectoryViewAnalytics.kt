/*
 * Declares logging hooks for directory screens and Add to Customer. Every method has a default
 * body returning Unit, so an implementation overrides only the events it records and any other
 * call does nothing. Most parameters are nullable, so an implementation has to handle a missing
 * contact, filter or entry flow.
 */
package com.squareup.crm.analytics

import com.squareup.protos.client.bills.CardTender.Card.EntryMethod
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Filter

/**
 * Analytics for directory view screens and Add to Customer.
 * */
interface DirectoryViewAnalytics {
  fun logViewAppliedFilters(filters: List<Filter>?) = Unit

  /**
   * Unlike logViewChooseCustomer, the entry flow here is non-null, so a caller must always pass
   * one.
   */
  fun logViewBulkEditSelection(
    multiSelectModeAnalyticsName: String,
    entryFlow: DirectoryEntryFlow
  ) = Unit

  fun logViewChooseCustomer(entryFlow: DirectoryEntryFlow?) = Unit

  fun logViewChooseFilter() = Unit

  fun logViewCustomerList() = Unit

  fun logViewCustomerManagementSettings() = Unit

  fun logViewCustomerProfile(contact: Contact?, flow: DirectoryEntryFlow?) = Unit

  fun logViewEditContactDetails(
    contact: Contact?,
    isNewContact: Boolean
  ) = Unit

  fun logViewEditFilters(filter: Filter?) = Unit

  fun logViewEnterCardDetails(contact: Contact?) = Unit

  fun logViewEnterEmail(
    contact: Contact?,
    cardEntryMethod: EntryMethod?,
    instrumentToken: String?
  ) = Unit

  fun logViewEnterPostalCode(
    contact: Contact?,
    cardEntryMethod: EntryMethod?,
    instrumentToken: String?
  ) = Unit

  fun logViewGroupEdit(
    groupToken: String?,
    isSmartGroup: Boolean
  ) = Unit

  fun logViewLoyaltyConflict(buyerContact: Contact?) = Unit

  /**
   * Takes the raw view name rather than a DirectoryEntryFlow; String.toEntryFlow maps merge
   * screens such as CRM_MERGING_CUSTOMERS to BULK_MERGE.
   */
  fun logViewMergeCustomersConfirmation(registerViewName: String?) = Unit

  fun logViewMergeLoyaltyAccount(registerViewName: String?) = Unit

  fun logViewNoteModal(contact: Contact?) = Unit

  fun logViewReminderModal() = Unit

  /**
   * Log whether a card was authorized.
   */
  fun logCardAuthorizationResult(
    contact: Contact?,
    isAuthorized: Boolean,
    entryFlow: String?,
    cardEntryMethod: EntryMethod?,
    instrumentToken: String?
  ) = Unit
}
