/*
 * Describes the email collection page in the settings list: its title, a legacy workflow for
 * EmailCollectionSettingsScreen, its visibility, an on/off subtitle, the required permission, an
 * analytics name and search tags. Visibility and subtitle come from Rx streams of
 * EmailCollectionSettings and Features, converted to Flows, so they follow changes while
 * collected.
 */
package com.squareup.crm.settings.emailcollection

import com.squareup.crm.settings.customermanagement.R as CustomerManagementR
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class EmailCollectionPageEntry @Inject constructor(
    factory: SettingsLegacyWorkflowFactory,
    emailCollectionSettings: EmailCollectionSettings,
    features: Features,
) : PageEntry() {
  override val title: ResourceString = ResourceString(R.string.email_collection_settings_page_title)
  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider { factory.create(EmailCollectionSettingsScreen.INSTANCE) }
  /**
   * combine waits until both flows have emitted, then shows the page only when both are true;
   * allowed true with DEVICE_SETTINGS off hides it.
   */
  override val visibility: Flow<Boolean> = emailCollectionSettings.emailCollectionAllowed().asFlow()
    .combine(features.enabled(Feature.DEVICE_SETTINGS).asFlow()) { allowed, deviceSettingsEnabled ->
      allowed && deviceSettingsEnabled
    }

  /**
   * With RealEmailCollectionSettings the enabled flag is already ANDed with the feature, so a
   * stored true reads Off while the feature is disabled.
   */
  override val subtitle: Flow<ResourceString> =
    emailCollectionSettings.emailCollectionEnabled().asFlow().map { enabled ->
      ResourceString(
        when (enabled) {
          true -> CustomerManagementR.string.crm_customer_management_on
          else -> CustomerManagementR.string.crm_customer_management_off
        }
      )
    }

  override val permissions: Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
  override val analyticsName = "Email collection"
  override val tags: LocalizedTags = LocalizedTags(R.array.sign_up_settings_page_search_tags_all_regions)
}
