/*
 * Declares the cash management entry among the settings add-on categories, with its title, icon,
 * search tags, checkout-settings permission and deep-link ID. Visibility comes from a provider
 * flow that weighs the add-ons feature and install state, and the workflow opens the legacy cash
 * management screen in the settings applet scope.
 */
package com.squareup.ui.settings.cashmanagement

import com.squareup.permissions.Permission
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.WorkflowAddOnCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.SettingsAppletScope
import javax.inject.Inject

class CashManagementAddOnCategory @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,
  visibilityProvider: CashManagementAddOnCategoryVisibilityProvider
) : WorkflowAddOnCategory(), DeepLinkable {
  override val title = ResourceString(R.string.cash_management_add_on_category_title)
  override val analyticsName = "Cash management"
  override val icon = R.drawable.addons_settings_cash_management
  /**
   * The provider is asked once, at construction; the resulting flow then carries any later
   * visibility changes.
   */
  override val visibility = visibilityProvider.isVisible()
  /**
   * Creation of the legacy workflow is deferred until the provider lambda runs.
   */
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(CashManagementSettingsSectionScreen(SettingsAppletScope.INSTANCE))
  }
  override val tags = LocalizedTags(R.array.cash_management_settings_add_on_category_search_tags_all_regions)
  override val permissions = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
  override val deepLinkInfoList = listOf(DeepLinkInfo.NavigationId("cashManagementSettings"))
}
