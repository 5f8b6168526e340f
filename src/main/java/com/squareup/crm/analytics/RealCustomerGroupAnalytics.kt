/*
 * Logs customer-group screen actions by calling the inherited CrmAnalytics.log with up to two
 * events. One is a Register event, either a fixed ActionEvent or a CrmDynamicEvent picked by the
 * smart/manual flag. The other is a CRM click event built from a CrmClickEventName and a property
 * map. Each method passes only the events it needs, so some send just one. Group fields are read
 * with safe calls, so a null group puts null token and name values into the map. Two private
 * helpers turn the smart/manual flag into a dynamic event or a type string.
 */
package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.analytics.event.CrmClickEventName
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.settings.server.Features
import com.squareup.ui.crm.v2.CrmDynamicEvent
import javax.inject.Inject

/**
 * The bound type is named because the class has both CrmAnalytics and the interface as supertypes.
 */
@ContributesBinding(LoggedInScope::class, CustomerGroupAnalytics::class)
class RealCustomerGroupAnalytics @Inject constructor(
  analytics: Analytics,
  features: Features,
) : CrmAnalytics(analytics, features), CustomerGroupAnalytics {
  /**
   * These are the keys of the click-event property maps, plus the two values that a group type can
   * take.
   */
  companion object {
    const val GROUP_TOKEN_KEY = "group_token"
    const val GROUP_TYPE_KEY = "group_type"
    const val GROUP_NAME_KEY = "group_name"
    const val ENTRY_FLOW_KEY = "entry_flow"
    const val GROUP_TYPE_SMART = "smart_group"
    const val GROUP_TYPE_MANUAL = "manual_group"
  }

  /**
   * This logs exactly the same pair of events as logCloseGroupCreation, so the logs do not tell
   * closing an edit apart from closing a creation.
   */
  override fun logCloseGroupEdit() {
    log(
      registerEvent = ActionEvent(RegisterActionName.CRM_V2_GROUPS_CLOSE),
      crmEvent = CrmClickEventName.GROUPS_CLOSE.toCrmClickEvent()
    )
  }

  /**
   * The type is always recorded as manual_group, whatever type the passed group has.
   */
  override fun logSaveGroup(group: Group?) {
    log(
      registerEvent = ActionEvent(RegisterActionName.CRM_V2_GROUPS_SAVE),
      crmEvent = CrmClickEventName.GROUPS_SAVE.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to GROUP_TYPE_MANUAL,
          GROUP_NAME_KEY to group?.display_name
        )
      )
    )
  }

  override fun logCloseGroupCreation() {
    log(
      registerEvent = ActionEvent(RegisterActionName.CRM_V2_GROUPS_CLOSE),
      crmEvent = CrmClickEventName.GROUPS_CLOSE.toCrmClickEvent()
    )
  }

  /**
   * Only the click event is sent, with no Register event.
   */
  override fun logSelectGroup(group: Group?) {
    log(
      crmEvent = CrmClickEventName.GROUPS_SELECT_GROUP.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token
        )
      )
    )
  }

  override fun logCreateManualGroup() {
    log(
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_CREATE_MANUAL_GROUP.toCrmClickEvent()
    )
  }

  override fun logEditGroup(isSmartGroup: Boolean, group: Group?) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Edit Group", isSmartGroup),
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_EDIT_GROUP.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup)
        )
      )
    )
  }

  /**
   * The type comes from the group itself rather than from a flag. Any value other than
   * MANUAL_GROUP counts as smart, so a null group gives null != MANUAL_GROUP, which is true, and
   * logs "smart_group".
   */
  override fun logDeleteGroup(group: Group?, flow: DirectoryEntryFlow?) {
    log(
      registerEvent = ActionEvent(RegisterActionName.CRM_V2_GROUPS_DELETE),
      crmEvent = CrmClickEventName.GROUPS_DELETE_GROUP.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(group?.group_type != GroupType.MANUAL_GROUP)
        )
      )
    )
  }

  /**
   * Only the click event is sent, unlike logEditGroup, which also sends a dynamic Register event.
   */
  override fun logSelectDeleteGroupDropdown(isSmartGroup: Boolean, group: Group?) {
    log(
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_DELETE_GROUP.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup)
        )
      )
    )
  }

  override fun logAddToAnotherManualGroup(isSmartGroup: Boolean, group: Group?) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Add to Group", isSmartGroup),
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_ADD_TO_ANOTHER_MANUAL_GROUP.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup)
        )
      )
    )
  }

  override fun logCreateCustomerForGroup(isSmartGroup: Boolean, group: Group?) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Create Customer", isSmartGroup),
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_CREATE_CUSTOMER.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup),
          GROUP_NAME_KEY to group?.display_name
        )
      )
    )
  }

  override fun logDeleteCustomers(isSmartGroup: Boolean, group: Group?) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Bulk Delete", isSmartGroup),
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_DELETE_CUSTOMERS.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup)
        )
      )
    )
  }

  override fun logMergeCustomers(isSmartGroup: Boolean, group: Group?) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Merge Customers", isSmartGroup),
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_MERGE_CUSTOMERS.toCrmClickEvent(
        mapOf(
          GROUP_TOKEN_KEY to group?.group_token,
          GROUP_TYPE_KEY to extractGroupType(isSmartGroup)
        )
      )
    )
  }

  /**
   * Only the Register event is sent here; no click event or group properties are logged.
   */
  override fun logRemoveFromGroup(isSmartGroup: Boolean) {
    log(
      registerEvent = toDynamicGroupEvent("Menu:Remove From Group", isSmartGroup),
    )
  }

  override fun logToggleGroupMenu() {
    log(
      crmEvent = CrmClickEventName.GROUPS_SELECT_DROPDOWN_MENU_OPEN.toCrmClickEvent()
    )
  }

  /**
   * The same menu label, such as "Menu:Edit Group", goes to the smart-group or the manual-group
   * factory depending on the flag.
   */
  private fun toDynamicGroupEvent(eventName: String, isSmartGroup: Boolean): CrmDynamicEvent {
    return if (isSmartGroup) {
      CrmDynamicEvent.createSmartGroupEvent(eventName)
    } else {
      CrmDynamicEvent.createManualGroupEvent(eventName)
    }
  }

  /**
   * true gives "smart_group" and false gives "manual_group", matching the keys' value constants.
   */
  private fun extractGroupType(isSmartGroup: Boolean): String {
    return if (isSmartGroup) GROUP_TYPE_SMART else GROUP_TYPE_MANUAL
  }
}
