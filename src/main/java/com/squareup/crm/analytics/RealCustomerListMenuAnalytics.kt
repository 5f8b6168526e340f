/*
 * Records taps on the customer-list overflow menu. Most methods give the inherited log method two
 * events for one tap: a CrmDynamicEvent from createAllCustomersEvent, labelled "Menu:" plus the
 * item name, and the matching CONTACT_LIST_MENU click event. Two methods differ. Opening the menu
 * itself sends only the click event, and adding to a manual group sends only the dynamic event.
 * Nothing is stored between calls.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_BULK_DELETE_FROM
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_CREATE_CUSTOMER_FROM
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_FILTER_CUSTOMER
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_MERGE_CUSTOMER
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_RESOLVE_DUPLICATES
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_VIEW_FEEDBACK
import com.squareup.crm.analytics.event.CrmClickEventName.CONTACT_LIST_MENU_VIEW_GROUPS
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import com.squareup.ui.crm.v2.CrmDynamicEvent
import javax.inject.Inject

/**
 * Anvil binds this class as the CustomerListMenuAnalytics implementation in LoggedInScope, so it
 * is injected through that interface.
 */
@ContributesBinding(LoggedInScope::class, boundType = CustomerListMenuAnalytics::class)
class RealCustomerListMenuAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features
) : CrmAnalytics(analytics, features), CustomerListMenuAnalytics {

  /**
   * Null takes the place of the dynamic event, so opening the menu is logged only in click-event
   * form.
   */
  override fun logMenuClicked() {
    log(null, CONTACT_LIST_MENU.toCrmClickEvent())
  }

  /**
   * Every menu item builds its dynamic event through createAllCustomersEvent, so the text after
   * "Menu:" is the only thing that separates one item's dynamic event from another's.
   */
  override fun logCreateCustomerClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:Create Customer"),
        CONTACT_LIST_MENU_CREATE_CUSTOMER_FROM.toCrmClickEvent()
    )
  }

  override fun logFilterCustomersClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:Filter Customers"),
        CONTACT_LIST_MENU_FILTER_CUSTOMER.toCrmClickEvent()
    )
  }

  override fun logMergeCustomerClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:Merge Customers"),
        CONTACT_LIST_MENU_MERGE_CUSTOMER.toCrmClickEvent()
    )
  }

  override fun logBulkDeleteClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:Bulk Delete"),
        CONTACT_LIST_MENU_BULK_DELETE_FROM.toCrmClickEvent()
    )
  }

  override fun logViewGroupsClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:View Groups"),
        CONTACT_LIST_MENU_VIEW_GROUPS.toCrmClickEvent()
    )
  }

  /**
   * No click event name is passed here, unlike the other menu items, so this tap is logged only as
   * the dynamic event.
   */
  override fun logAddManualGroupClicked() {
    log(CrmDynamicEvent.createAllCustomersEvent("Menu:Add to Group"))
  }

  override fun logViewFeedbackClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:View Feedback"),
        CONTACT_LIST_MENU_VIEW_FEEDBACK.toCrmClickEvent()
    )
  }

  override fun logResolveDuplicatesClicked() {
    log(
        CrmDynamicEvent.createAllCustomersEvent("Menu:Resolve Duplicates"),
        CONTACT_LIST_MENU_RESOLVE_DUPLICATES.toCrmClickEvent()
    )
  }
}
