/*
 * Sends click analytics for bulk-edit mode: select all, deselect all and confirming the bulk
 * action. Each method turns the mode's analytics name into a flow value through
 * toBulkEditFlowValue, puts it in a property map under BULK_EDIT_FLOW_KEY, and passes the result
 * of toCrmClickEvent to log from CrmAnalytics as appEvent. The class is bound as
 * MultiSelectCustomerAnalytics in LoggedInScope.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEventName.BULK_EDIT_CONFIRM_ACTION
import com.squareup.crm.analytics.event.CrmClickEventName.BULK_EDIT_DESELECT_ALL
import com.squareup.crm.analytics.event.CrmClickEventName.BULK_EDIT_SELECT_ALL
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import javax.inject.Inject
import logcat.LogPriority
import logcat.logcat

@ContributesBinding(LoggedInScope::class, boundType = MultiSelectCustomerAnalytics::class)
class RealMultiSelectCustomerAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features
) : CrmAnalytics(analytics, features), MultiSelectCustomerAnalytics {
  /**
   * CONTACT_KEY holds a nullable count here, but a list of tokens in logConfirmAction.
   */
  override fun logSelectAll(
    multiSelectModeAnalyticsName: String,
    contactCount: Int?
  ) {
    log(
        appEvent = BULK_EDIT_SELECT_ALL.toCrmClickEvent(
            mapOf(
                BULK_EDIT_FLOW_KEY to toBulkEditFlowValue(multiSelectModeAnalyticsName, "Select All"),
                CONTACT_KEY to contactCount
            )
        )
    )
  }

  override fun logDeselectAll(multiSelectModeAnalyticsName: String) {
    log(
        appEvent = BULK_EDIT_DESELECT_ALL.toCrmClickEvent(
            mapOf(
                BULK_EDIT_FLOW_KEY to toBulkEditFlowValue(multiSelectModeAnalyticsName, "Deselect All")
            )
        )
    )
  }

  /**
   * The success flag and all three optional tokens are stored as given, so a failed action still
   * records the contacts and group passed in.
   */
  override fun logConfirmAction(
    multiSelectModeAnalyticsName: String,
    success: Boolean,
    contactTokens: List<String>?,
    newContactToken: String?,
    groupToken: String?
  ) {
    log(
        appEvent = BULK_EDIT_CONFIRM_ACTION.toCrmClickEvent(
            mapOf(
                BULK_EDIT_FLOW_KEY to toBulkEditFlowValue(multiSelectModeAnalyticsName, "Confirmation"),
                SUCCESS_KEY to success,
                CONTACT_KEY to contactTokens,
                NEW_CONTACT_TOKEN to newContactToken,
                GROUP_TOKEN_KEY to groupToken
            )
        )
    )
  }

  /**
   * The action label is used only in the error message. Every caller here passes one, so the
   * default of null would only appear in the log text.
   */
  private fun toBulkEditFlowValue(
    multiSelectModeAnalyticsName: String,
    action: String? = null
  ): String? =
    when (multiSelectModeAnalyticsName) {
      "Add To Group" -> ADD_TO_GROUP_BULK_EDIT_FLOW
      "Merge Customers" -> MERGE_BULK_EDIT_FLOW
      "Bulk Delete" -> DELETE_BULK_EDIT_FLOW
      else -> {
        // An unknown mode name is logged at ERROR priority before null is returned, so the event
        // is still sent but with a null flow.
        multiSelectModeAnalyticsName.logcat(LogPriority.ERROR) {
          "No $action analytics event for MultiSelectMode with analytics name: " +
            multiSelectModeAnalyticsName
        }
        null
      }
    }

  companion object {
    const val GROUP_TOKEN_KEY = "group_token"
    const val NEW_CONTACT_TOKEN = "new_contact_token"
    const val CONTACT_KEY = "contacts"
    const val SUCCESS_KEY = "success"
    const val QUERY_LENGTH_KEY = "query_length"
    const val BULK_EDIT_FLOW_KEY = "bulk_edit_flow"
    const val ADD_TO_GROUP_BULK_EDIT_FLOW = "add_to_group"
    const val MERGE_BULK_EDIT_FLOW = "merge"
    const val DELETE_BULK_EDIT_FLOW = "delete"
  }
}
