/*
 * Describes the quick actions settings page and decides when it is shown. Visibility combines two
 * Rx streams converted to Flows: the account settings and the device screen size. combine emits
 * nothing until both streams have produced a value. After that it recomputes each time either
 * stream emits.
 */
package com.squareup.ui.settings.orderhub

import com.squareup.permissions.Permission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Device
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

/**
 * Setting page to contain all the order hub quick action settings
 */
class OrderManagerQuickActionsPageEntry @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  accountStatusSettings: AccountStatusSettings,
  device: Device
) : PageEntry() {

  override val title = ResourceString(R.string.orderhub_quick_actions_settings_page_title)
  override val workflowProvider =
    LegacyWorkflowProvider { factory.create(OrderHubQuickActionsSettingsScreen.INSTANCE) }
  override val analyticsName: String = "Quick actions"
  override val tags = FixedTags(tags = listOf())
  override val permissions = setOf(Permission.MANAGE_ORDER_SETTINGS)

  /**
   * The page shows only when both conditions hold. For example, a tablet whose settings have
   * canShowQuickActionsSetting false emits false. When a later settings value turns that flag
   * true, it emits true. This Flow is built once at construction, unlike the printing page's
   * getter.
   */
  override val visibility: Flow<Boolean> = combine(
    accountStatusSettings.settingsAvailableRx2().asFlow(),
    device.screenSize.asFlow()
  ) { settings, info ->
    settings.orderHubSettings.canShowQuickActionsSetting && info.isTablet()
  }

}
