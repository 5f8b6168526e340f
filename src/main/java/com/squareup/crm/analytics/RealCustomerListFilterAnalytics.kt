/*
 * Turns customer-list filter actions into analytics calls through the inherited log method, which
 * can take two events: a legacy event (an ActionEvent, or a CrmDynamicEvent built from the
 * filter's display name) and a CRM click event. Methods with no legacy form pass null as the first
 * argument. Click events that need context carry a one-entry parameter map keyed by the companion
 * constants. The class keeps no state of its own, and each method is a single log call.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.CRM_V2_FILTER_CLOSE
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_ADD
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_ADD_NEW_FILTER
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_APPLY
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_REMOVE_ALL
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_REMOVE_FILTER_PILL
import com.squareup.crm.analytics.event.CrmClickEventName.FILTER_SAVE_AS_GROUP
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GroupV2
import com.squareup.settings.server.Features
import com.squareup.ui.crm.v2.CrmDynamicEvent
import javax.inject.Inject

/**
 * Anvil binds this class as the CustomerListFilterAnalytics implementation in LoggedInScope, so
 * callers inject the interface rather than this type.
 */
@ContributesBinding(LoggedInScope::class, boundType = CustomerListFilterAnalytics::class)
class RealCustomerListFilterAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features
) : CrmAnalytics(analytics, features), CustomerListFilterAnalytics {

  override fun logCloseFilterScreen() {
    log(ActionEvent(CRM_V2_FILTER_CLOSE))
  }

  override fun logShowEditFilterScreen(filter: Filter) {
    log(CrmDynamicEvent.createFilterEvent(filter.display_name))
  }

  /**
   * Both events describe the same action: the filter's display name goes into the dynamic event
   * and again under FILTER_NAME_KEY in the click event.
   */
  override fun logAddFilter(filter: Filter) {
    log(
        CrmDynamicEvent.createFilterEvent(filter.display_name, "Select Filter Value"),
        FILTER_ADD.toCrmClickEvent(mapOf(FILTER_NAME_KEY to filter.display_name))
    )
  }

  override fun logAddNewFilter(filters: List<Filter>) {
    log(null, FILTER_ADD_NEW_FILTER.toCrmClickEvent())
  }

  override fun logApplyFilter(filters: List<Filter>) {
    log(null, FILTER_APPLY.toCrmClickEvent())
  }

  override fun logSaveFilterAsSmartGroup(
    filters: List<Filter>,
    group: GroupV2
  ) {
    // If the group has no group_id_pair, the safe call gives null, and the map then holds null
    // under GROUP_ID_KEY.
    log(
        null,
        FILTER_SAVE_AS_GROUP.toCrmClickEvent(mapOf(GROUP_ID_KEY to group.group_id_pair?.server_id))
    )
  }

  override fun logRemoveAllFilters() {
    log(null, FILTER_REMOVE_ALL.toCrmClickEvent())
  }

  override fun logRemoveFilter(filter: Filter) {
    log(null, FILTER_REMOVE_FILTER_PILL.toCrmClickEvent())
  }

  companion object {
    const val FILTER_NAME_KEY: String = "filter_name"
    const val GROUP_ID_KEY: String = "group_id"
  }
}
