/*
 * Sends a view analytics event for each customer-directory and card-on-file screen, built from the
 * shown contact, flow and card details. Each method puts its parameters into a key/value map,
 * wraps it with a CrmViewEventDescription's toCrmViewEvent and passes it as appEvent to log from
 * CrmAnalytics. Two methods also pass a registerEvent, so log gets two events for one screen view.
 * The private extract helpers turn booleans and mode names into the string values stored in the
 * maps.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.RegisterViewName.CARD_ON_FILE_LINK_CARD_REQUEST_FAILURE
import com.squareup.analytics.RegisterViewName.CARD_ON_FILE_LINK_CARD_REQUEST_SUCCESS
import com.squareup.analytics.RegisterViewName.CRM_CHOOSE_CUSTOMER
import com.squareup.analytics.event.v1.ViewEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CardOnFileViewEvent
import com.squareup.crm.analytics.event.CrmViewEventDescription.BULK_EDIT_SELECTION
import com.squareup.crm.analytics.event.CrmViewEventDescription.CARD_ON_FILE_CARD_AUTHORIZATION
import com.squareup.crm.analytics.event.CrmViewEventDescription.CARD_ON_FILE_ENTER_CARD_DETAILS
import com.squareup.crm.analytics.event.CrmViewEventDescription.CARD_ON_FILE_ENTER_EMAIL
import com.squareup.crm.analytics.event.CrmViewEventDescription.CARD_ON_FILE_ENTER_POSTAL_CODE
import com.squareup.crm.analytics.event.CrmViewEventDescription.CHOOSE_CUSTOMER_SCREEN
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_LIST
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_MANAGEMENT_SETTINGS_SCREEN
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_PROFILE
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_PROFILE_ENTER_CONTACT_DETAILS
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_PROFILE_NOTE
import com.squareup.crm.analytics.event.CrmViewEventDescription.CUSTOMER_PROFILE_NOTE_REMINDER
import com.squareup.crm.analytics.event.CrmViewEventDescription.FILTER_CUSTOMERS_ALL_FILTERS
import com.squareup.crm.analytics.event.CrmViewEventDescription.FILTER_CUSTOMERS_APPLIED_FILTERS
import com.squareup.crm.analytics.event.CrmViewEventDescription.FILTER_CUSTOMERS_EDIT_FILTER
import com.squareup.crm.analytics.event.CrmViewEventDescription.GROUPS_EDIT_GROUP
import com.squareup.crm.analytics.event.CrmViewEventDescription.LOYALTY_MERGE_LOYALTY_ACCOUNT_SCREEN
import com.squareup.crm.analytics.event.CrmViewEventDescription.LOYALTY_PHONE_CONFLICT_SHOWN
import com.squareup.crm.analytics.event.CrmViewEventDescription.MERGE_CUSTOMER_CONFIRMATION_SCREEN
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.bills.CardTender.Card
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Filter
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Anvil contributes this class as the DirectoryViewAnalytics binding in LoggedInScope, so
 * injecting the interface there yields this class.
 */
@ContributesBinding(LoggedInScope::class, boundType = DirectoryViewAnalytics::class)
class RealDirectoryViewAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features
) : CrmAnalytics(analytics, features), DirectoryViewAnalytics {
  override fun logViewCustomerList() {
    log(
        appEvent = CUSTOMER_LIST.toCrmViewEvent()
    )
  }

  /**
   * A null contact or flow is not skipped: the safe calls put null under buyer_contact_token or
   * entry_flow, and the event is still logged.
   */
  override fun logViewCustomerProfile(
    contact: Contact?,
    flow: DirectoryEntryFlow?
  ) {
    log(
        appEvent = CUSTOMER_PROFILE.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token,
                "entry_flow" to flow?.path
            )
        )
    )
  }

  /**
   * isNewContact goes in as a Boolean under create_contact, while the other values in this class
   * are strings or null.
   */
  override fun logViewEditContactDetails(
    contact: Contact?,
    isNewContact: Boolean
  ) {
    log(
        appEvent = CUSTOMER_PROFILE_ENTER_CONTACT_DETAILS.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token,
                "create_contact" to isNewContact
            )
        )
    )
  }

  override fun logViewNoteModal(contact: Contact?) {
    log(
        appEvent = CUSTOMER_PROFILE_NOTE.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token
            )
        )
    )
  }

  override fun logViewReminderModal() {
    log(
        appEvent = CUSTOMER_PROFILE_NOTE_REMINDER.toCrmViewEvent()
    )
  }

  /**
   * The mode name is matched exactly and case-sensitively, so "Merge Customers" becomes "merge"
   * but "merge customers" becomes null. An unmatched name is not logged as an error here, unlike
   * the same mapping in the multi-select analytics.
   */
  override fun logViewBulkEditSelection(
    multiSelectModeAnalyticsName: String,
    entryFlow: DirectoryEntryFlow
  ) {
    log(
        appEvent = BULK_EDIT_SELECTION.toCrmViewEvent(
            mapOf(
                "bulk_edit_type" to extractBulkEditValue(multiSelectModeAnalyticsName),
                "entry_flow" to entryFlow.path
            )
        )
    )
  }

  override fun logViewEnterCardDetails(contact: Contact?) {
    log(
        appEvent = CARD_ON_FILE_ENTER_CARD_DETAILS.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token
            )
        )
    )
  }

  /**
   * The entry method is stored by its enum name, and the instrument token is stored unchanged
   * under pan_fidelius_token.
   */
  override fun logViewEnterEmail(
    contact: Contact?,
    cardEntryMethod: Card.EntryMethod?,
    instrumentToken: String?
  ) {
    log(
        appEvent = CARD_ON_FILE_ENTER_EMAIL.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token,
                "entry_method" to cardEntryMethod?.name,
                "pan_fidelius_token" to instrumentToken
            )
        )
    )
  }

  override fun logViewEnterPostalCode(
    contact: Contact?,
    cardEntryMethod: Card.EntryMethod?,
    instrumentToken: String?
  ) {
    log(
        appEvent = CARD_ON_FILE_ENTER_POSTAL_CODE.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token,
                "entry_method" to cardEntryMethod?.name,
                "pan_fidelius_token" to instrumentToken
            )
        )
    )
  }

  override fun logCardAuthorizationResult(
    contact: Contact?,
    isAuthorized: Boolean,
    entryFlow: String?,
    cardEntryMethod: Card.EntryMethod?,
    instrumentToken: String?
  ) {
    // The success or failure register event is picked here from isAuthorized. Only the success
    // event is given instrumentToken; the failure event is built without it.
    val viewEvent = if (isAuthorized) {
      CardOnFileViewEvent(
          name = CARD_ON_FILE_LINK_CARD_REQUEST_SUCCESS,
          contactToken = contact?.contact_token,
          instrumentToken = instrumentToken,
          entryFlow = entryFlow,
          cardEntryMethod = cardEntryMethod
      )
    } else {
      CardOnFileViewEvent(
          name = CARD_ON_FILE_LINK_CARD_REQUEST_FAILURE,
          contactToken = contact?.contact_token,
          entryFlow = entryFlow,
          cardEntryMethod = cardEntryMethod
      )
    }

    // Both events go to one log call: the register event chosen above, and an app event. The app
    // event records the same outcome as "success" or "failure" under AUTHORIZATION_KEY, and it
    // always carries the instrument token.
    log(
        registerEvent = viewEvent,
        appEvent = CARD_ON_FILE_CARD_AUTHORIZATION.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to contact?.contact_token,
                AUTHORIZATION_KEY to extractCardAuthorizationStatus(isAuthorized),
                ENTRY_FLOW_KEY to entryFlow,
                ENTRY_METHOD_KEY to cardEntryMethod?.name,
                "pan_fidelius_token" to instrumentToken
            )
        )
    )
  }

  override fun logViewChooseFilter() {
    log(
        appEvent = FILTER_CUSTOMERS_ALL_FILTERS.toCrmViewEvent()
    )
  }

  /**
   * The event has no properties, so it is the same whatever filter is passed.
   */
  override fun logViewEditFilters(filter: Filter?) {
    log(
        appEvent = FILTER_CUSTOMERS_EDIT_FILTER.toCrmViewEvent()
    )
  }

  /**
   * As with edit filters, the event is the same for any list of filters, empty or null.
   */
  override fun logViewAppliedFilters(filters: List<Filter>?) {
    log(
        appEvent = FILTER_CUSTOMERS_APPLIED_FILTERS.toCrmViewEvent()
    )
  }

  /**
   * The group type comes from the flag: true gives "smart_group", false gives "manual_group".
   */
  override fun logViewGroupEdit(
    groupToken: String?,
    isSmartGroup: Boolean
  ) {
    log(
        appEvent = GROUPS_EDIT_GROUP.toCrmViewEvent(
            mapOf(
                "group_token" to groupToken,
                "group_type" to extractGroupType(isSmartGroup)
            )
        )
    )
  }

  /**
   * The contact's phone_token is stored under the key phone_id. A null contact gives null for both
   * values.
   */
  override fun logViewLoyaltyConflict(buyerContact: Contact?) {
    log(
        appEvent = LOYALTY_PHONE_CONFLICT_SHOWN.toCrmViewEvent(
            mapOf(
                "buyer_contact_token" to buyerContact?.contact_token,
                "phone_id" to buyerContact?.phone_token
            )
        )
    )
  }

  override fun logViewCustomerManagementSettings() {
    log(
        appEvent = CUSTOMER_MANAGEMENT_SETTINGS_SCREEN.toCrmViewEvent()
    )
  }

  /**
   * The register view name is turned into an entry flow by toEntryFlow, and then its path is
   * taken. A null at either step leaves entry_flow null.
   */
  override fun logViewMergeCustomersConfirmation(registerViewName: String?) {
    log(
        appEvent = MERGE_CUSTOMER_CONFIRMATION_SCREEN.toCrmViewEvent(
            mapOf(
                "entry_flow" to registerViewName?.toEntryFlow()?.path
            )
        )
    )
  }

  override fun logViewMergeLoyaltyAccount(registerViewName: String?) {
    log(
        appEvent = LOYALTY_MERGE_LOYALTY_ACCOUNT_SCREEN.toCrmViewEvent(
            mapOf(
                "entry_flow" to registerViewName?.toEntryFlow()?.path
            )
        )
    )
  }

  /**
   * This method and logCardAuthorizationResult are the only ones here that also send a
   * register-side event, built from CRM_CHOOSE_CUSTOMER.
   */
  override fun logViewChooseCustomer(entryFlow: DirectoryEntryFlow?) {
    log(
        registerEvent = DirectoryES1ViewEvent(CRM_CHOOSE_CUSTOMER),
        appEvent = CHOOSE_CUSTOMER_SCREEN.toCrmViewEvent(
            mapOf(
                "entry_flow" to entryFlow?.path
            )
        )
    )
  }

  /**
   * This private subclass lets logViewChooseCustomer build a ViewEvent straight from a
   * RegisterViewName.
   */
  @Suppress("EnumEntryName")
  private class DirectoryES1ViewEvent(name: RegisterViewName) : ViewEvent(name)

  /**
   * Any name other than these three exact strings maps to null.
   */
  private fun extractBulkEditValue(multiSelectModeAnalyticsName: String): String? =
    when (multiSelectModeAnalyticsName) {
      "Add To Group" -> "add_to_group"
      "Merge Customers" -> "merge"
      "Bulk Delete" -> "delete"
      else -> null
    }

  private fun extractCardAuthorizationStatus(isAuthorized: Boolean): String =
    if (isAuthorized) "success" else "failure"

  private fun extractGroupType(isSmartGroup: Boolean): String =
    if (isSmartGroup) "smart_group" else "manual_group"

  /**
   * The other methods write key strings as literals that match these constants. Changing a
   * constant here only changes the keys in the card authorization event.
   */
  companion object {
    private const val ENTRY_FLOW_KEY = "entry_flow"
    private const val BUYER_TOKEN_KEY = "buyer_contact_token"
    private const val SESSION_TOKEN_KEY = "session_token"
    private const val AUTHORIZATION_KEY = "authorization"
    private const val ENTRY_METHOD_KEY = "entry_method"
    private const val PAN_FIDELIUS_TOKEN = "pan_fidelius_token"
    private const val GROUP_TOKEN_KEY = "group_token"
    private const val GROUP_TYPE_KEY = "group_type"
    private const val CREATE_CUSTOMER_KEY = "create_contact"
    private const val PHONE_TOKEN_KEY = "phone_id"
    private const val FILTER_NAME_KEY = "filter_name"
    private const val FILTER_IDS_KEY = "filter_ids"
    private const val BULK_EDIT_KEY = "bulk_edit_type"
  }
}
