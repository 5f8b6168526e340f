/*
 * Adds the security category to the settings list, with a title, search tags and a device security
 * permission requirement, and opens the passcodes settings screen through a legacy workflow. It
 * also answers a client action that asks to view security settings with a navigation deep link
 * whose ID matches the one it advertises in deepLinkInfoList.
 */
package com.squareup.ui.settings.passcodes

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.MANAGE_DEVICE_SECURITY
import com.squareup.protos.client.ClientAction
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.WorkflowBaselineCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class SecurityBaselineCategory @Inject constructor(
  legacyWorkflowFactory: SettingsLegacyWorkflowFactory
) : WorkflowBaselineCategory(),
    DeepLinkable {
  override val title: ResourceString = ResourceString(R.string.security_settings_category_title)
  override val analyticsName: String = "Security"
  override val permissions: Set<Permission> = setOf(MANAGE_DEVICE_SECURITY)
  override val tags: LocalizedTags = LocalizedTags(
    R.array.security_settings_category_search_tags_all_regions,
  )

  /**
   * The factory call sits inside the provider lambda, so the legacy workflow for the passcodes
   * screen is created when the provider is invoked, not when this category is constructed.
   */
  override val workflowProvider = LegacyWorkflowProvider {
    legacyWorkflowFactory.create(PasscodesSettingsScreen.INSTANCE)
  }

  //region DeepLinks
  private val navigationId = "securitySettings"
  override val deepLinkInfoList: List<DeepLinkInfo> = listOf(
      DeepLinkInfo.NavigationId(navigationId),
  )

  override fun handlesClientAction(clientAction: ClientAction) =
    when {
      clientAction.view_security_settings != null -> {
        val deepLink = "square-register://settings/navigate?navigationID=$navigationId"
        ClientActionTranslatorResponse.Handled(deepLink)
      }
      else -> ClientActionTranslatorResponse.Unhandled
    }
  //endregion
}
