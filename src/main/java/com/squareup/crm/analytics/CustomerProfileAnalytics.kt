package com.squareup.crm.analytics

import com.squareup.analytics.RegisterActionName
import com.squareup.protos.client.rolodex.Contact

/**
 * Analytics interface for CustomerProfile screens.
 * */
interface CustomerProfileAnalytics {
  /**
   * Logged when a Customer > Activity Item is clicked in the Activity Feed.
   */
  fun logActivityClicked(
    buyerContact: Contact?,
    activityEventType: ActivityEventType
  ) {}

  /**
   * Every method has an empty default body, so an implementation overrides only the events it
   * records and the rest are dropped without error.
   */
  fun logAddCard(buyerContact: Contact?, entry: DirectoryEntryFlow?) = Unit

  fun logAddFile(buyerContact: Contact?, entry: DirectoryEntryFlow?) = Unit

  /**
   * Log when a new note is added.
   */
  fun logAddNote(buyerContact: Contact?, entry: DirectoryEntryFlow?) = Unit

  fun logCancelLoyaltyConflictOptions(buyerContact: Contact?) = Unit

  /**
   * analyticsPathType is a plain String here, not a DirectoryEntryFlow, so it is passed through as
   * given with no mapping.
   */
  fun logCloseContactDetail(
    buyerContact: Contact?,
    isNewContact: Boolean,
    entry: DirectoryEntryFlow?,
    analyticsPathType: String
  ) = Unit

  fun logConfirmLoyaltyAccountSelection(
    selectedPhoneNumber: String?,
    parentRegisterViewName: String?
  ) = Unit

  /**
   * editorEvent is a free-form String that names which attribute editor fired.
   */
  fun logContactAttributeChanged(
    buyerContact: Contact?,
    entry: DirectoryEntryFlow?,
    editorEvent: String,
    isNewContact: Boolean,
    analyticsPathType: String
  ) = Unit

  fun logDeleteCustomer(buyerContact: Contact?) = Unit

  fun logEditEventDetail(buyerContact: Contact?) = Unit

  fun logEditFile(buyerContact: Contact?) = Unit

  fun logEditNote(buyerContact: Contact?) = Unit

  fun logEditPersonalInformation(buyerContact: Contact?, entry: DirectoryEntryFlow?) = Unit

  /**
   * Generic analytics logging for a specific exposed action.
   */
  fun logExposedProfileAction(buyerContact: Contact?, actionName: RegisterActionName?) = Unit

  fun logImportContactFromAddressBook(buyerContact: Contact?, isNewContact: Boolean) = Unit

  fun logMergeConflictingLoyaltyCustomer(buyerContact: Contact?) = Unit

  fun logMergeCustomer(buyerContact: Contact?) = Unit

  /**
   * Both lists are nullable and separate from buyerContact, so callers can report proposed and
   * merged contacts even when they differ in size.
   */
  fun logMergeDuplicates(
    buyerContact: Contact?,
    proposedContacts: List<Contact>?,
    mergedContacts: List<Contact>?
  ) = Unit

  fun logNewSaleForCustomer(buyerContact: Contact?) = Unit

  /**
   * This event takes no contact.
   */
  fun logNoteReminderClicked() = Unit

  fun logProfileSelected(
    buyerContact: Contact?,
    contactSearchQuery: String?
  ) = Unit

  /**
   * Log when a card is removed.
   */
  fun logRemoveCard(buyerContact: Contact?) = Unit

  fun logSaveContactDetail(
    buyerContact: Contact?,
    isNewContact: Boolean,
    entryFlow: DirectoryEntryFlow?,
    analyticsPathType: String
  ) = Unit

  /**
   * Log when the user clicks to send a message on a customer profile.
   */
  fun logSendMessage(buyerContact: Contact?) = Unit

  /**
   * Log when the user opens a conflicting loyalty account.
   */
  fun logViewConflictingLoyaltyCustomer(buyerContact: Contact?) = Unit
}
