/*
 * Exposes the time tracking settings page as a settings add-on category, with its title, icon,
 * search tags, required permission and a legacy workflow that opens TimeTrackingSettingsScreen.
 * Visibility merges the account's settings stream with three feature flags into a Flow. The class
 * also answers client actions that ask for team management settings. It does so only while the
 * add-on based team management is not fully switched on, and it returns a navigate URL built from
 * the same navigation id that deepLinkInfoList registers.
 */
package com.squareup.ui.settings.timetracking

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.EmployeeManagementSettings
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.WorkflowAddOnCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.rx2.Observables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class TimeTrackingAddOnCategory @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  accountStatusSettings: AccountStatusSettings,
  employeeManagementSettings: EmployeeManagementSettings,
  private val features: Features
) : WorkflowAddOnCategory(), DeepLinkable {
  override val analyticsName = "Time tracking"
  override val title = ResourceString(R.string.time_tracking_settings_section_title)
  override val permissions: Set<Permission> = setOf(Permission.MANAGE_TIME_TRACKING_SETTINGS)

  // Hidden on device-settings-only devices and when the team management add-on takes over.
  override val visibility: Flow<Boolean> =
    Observables.combineLatest(
        accountStatusSettings.settingsAvailableRx2(),
        features.enabled(Features.Feature.DEVICE_SETTINGS),
        features.enabled(Features.Feature.USE_ADD_ONS),
        features.enabled(Features.Feature.TEAM_MANAGEMENT_ADD_ON)
      ) { accountStatus, onlyDeviceSettings, useAddOns, showTeamManagement ->
        accountStatus.merchantRegisterSettings.useTeamPermissions() &&
          !onlyDeviceSettings &&
          (!useAddOns || !showTeamManagement) &&
          employeeManagementSettings.canUseTimecards()
      }
      .asFlow()
  override val icon: Int = R.drawable.ic_time_tracking_24

  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(TimeTrackingSettingsScreen.INSTANCE)
  }
  override val tags = LocalizedTags(
    commonTags = R.array.time_tracking_settings_add_on_category_search_tags_all_regions,
    ieTags = R.array.time_tracking_settings_add_on_category_search_tags_ie
  )

  /**
   * The same id feeds both deepLinkInfoList and the URL in handlesClientAction, so changing it
   * here keeps the two in step.
   */
  private val navigationId = "preAddonTeamManagementSettings"

  override val deepLinkInfoList: List<DeepLinkInfo> = listOf(DeepLinkInfo.NavigationId(navigationId))

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse =
    when {
      // The flags are read once per call rather than observed, and this branch mirrors the
      // (!useAddOns || !showTeamManagement) term of visibility; for example, add-ons on and the
      // team management add-on off, with view_team_management_settings set, yields Handled with
      // the navigate URL.
      !features.isEnabled(Features.Feature.USE_ADD_ONS) ||
        !features.isEnabled(Features.Feature.TEAM_MANAGEMENT_ADD_ON) -> {
        if (clientAction.view_team_management_settings != null) {
          ClientActionTranslatorResponse.Handled("square-register://settings/navigate?navigationID=" + navigationId)
        } else {
          ClientActionTranslatorResponse.Unhandled
        }
      }
      else -> ClientActionTranslatorResponse.Unhandled
    }
}
