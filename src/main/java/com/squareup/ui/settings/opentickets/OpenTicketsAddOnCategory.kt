/*
 * Registers open tickets settings as an add-on category in the settings pages. It supplies the
 * title, analytics name, icon, search tags, required permission and one deep link id. It is shown
 * only while the visibility provider's flow emits true. Opening it runs the legacy open tickets
 * settings screen through a workflow built by the legacy factory.
 */
package com.squareup.ui.settings.opentickets

import com.squareup.permissions.Permission
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.WorkflowAddOnCategory
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Workflow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OpenTicketsAddOnCategory @Inject constructor(
  factory: SettingsLegacyWorkflowFactory,

  /**
   * Provides the visibility of this category at runtime based on the open tickets
   * settings and feature flags.
   */
  visibilityProvider: OpenTicketsAddOnCategoryVisibilityProvider
) : WorkflowAddOnCategory(), DeepLinkable {

  override val title = ResourceString(R.string.open_tickets_add_on_category_title)
  override val analyticsName = "Open tickets"
  override val permissions = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
  override val icon = R.drawable.addons_settings_open_tickets
  /**
   * The flow is obtained once, when the category is constructed; later visibility changes arrive
   * as new emissions on that same flow.
   */
  override val visibility: Flow<Boolean> = visibilityProvider.isVisible()

  /**
   * The factory's workflow is cast to the props and output types this category needs. The cast is
   * unchecked, which is why the warning is suppressed, and the lambda builds a new workflow each
   * time the provider invokes it.
   */
  @Suppress("UNCHECKED_CAST")
  override val workflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    factory.create(OpenTicketsSettingsScreen.INSTANCE) as Workflow<SettingsEntryProps, SettingsPageOutput, Any>
  }

  override val tags = LocalizedTags(R.array.open_tickets_settings_add_on_category_search_tags_all_regions)

  /**
   * The navigation id openTicketSettings is the only deep link target listed for this category.
   */
  override val deepLinkInfoList = listOf(
    DeepLinkInfo.NavigationId("openTicketSettings")
  )
}
