/*
 * Records changes to the customer-management settings toggles. Each of the four methods hands the
 * inherited log method a ToggleEvent, which carries the enabled value under a register action
 * name, together with a CUSTOMER_MANAGEMENT click event. The click events get no parameter map, so
 * the on/off state travels only in the ToggleEvent. The class holds no state, and every call is
 * independent.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.CRM_CUSTOMER_MANAGEMENT_AFTER_CHECKOUT_TOGGLE
import com.squareup.analytics.RegisterActionName.CRM_CUSTOMER_MANAGEMENT_BEFORE_CHECKOUT_TOGGLE
import com.squareup.analytics.RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_POST_TRANSACTION_TOGGLE
import com.squareup.analytics.RegisterActionName.CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_TOGGLE
import com.squareup.analytics.event.v1.ToggleEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEventName.CUSTOMER_MANAGEMENT_TOGGLE_CARD_ON_FILE
import com.squareup.crm.analytics.event.CrmClickEventName.CUSTOMER_MANAGEMENT_TOGGLE_INFO_AFTER_CHECKOUT
import com.squareup.crm.analytics.event.CrmClickEventName.CUSTOMER_MANAGEMENT_TOGGLE_INFO_BEFORE_CHECKOUT
import com.squareup.crm.analytics.event.CrmClickEventName.CUSTOMER_MANAGEMENT_TOGGLE_SAVE_CARD_POST_TRANSACTION
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Anvil binds this class as the CustomerManagementAnalytics implementation in LoggedInScope, so
 * callers inject the interface.
 */
@ContributesBinding(LoggedInScope::class, boundType = CustomerManagementAnalytics::class)
class RealCustomerManagementAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features
) : CrmAnalytics(analytics, features), CustomerManagementAnalytics {

  /**
   * Before-checkout and after-checkout collection are logged by separate methods with distinct
   * action and click names, so each toggle is reported on its own.
   */
  override fun logCollectCustomerInfoBeforeToggled(enabled: Boolean) {
    log(
        ToggleEvent(CRM_CUSTOMER_MANAGEMENT_BEFORE_CHECKOUT_TOGGLE, enabled),
        CUSTOMER_MANAGEMENT_TOGGLE_INFO_BEFORE_CHECKOUT.toCrmClickEvent()
    )
  }

  override fun logCollectCustomerInfoAfterToggled(enabled: Boolean) {
    log(
        ToggleEvent(CRM_CUSTOMER_MANAGEMENT_AFTER_CHECKOUT_TOGGLE, enabled),
        CUSTOMER_MANAGEMENT_TOGGLE_INFO_AFTER_CHECKOUT.toCrmClickEvent()
    )
  }

  /**
   * Card on file and saving a card after a transaction are separate toggles. Each has its own
   * action name and click name, so changing one pairing does not affect the other.
   */
  override fun logCardOnFileToggled(enabled: Boolean) {
    log(
        ToggleEvent(CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_TOGGLE, enabled),
        CUSTOMER_MANAGEMENT_TOGGLE_CARD_ON_FILE.toCrmClickEvent()
    )
  }

  override fun logSaveCardPostTransactionToggled(enabled: Boolean) {
    log(
        ToggleEvent(CRM_CUSTOMER_MANAGEMENT_CARD_ON_FILE_POST_TRANSACTION_TOGGLE, enabled),
        CUSTOMER_MANAGEMENT_TOGGLE_SAVE_CARD_POST_TRANSACTION.toCrmClickEvent()
    )
  }
}
