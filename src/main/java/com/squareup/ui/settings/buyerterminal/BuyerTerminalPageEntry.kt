/*
 * Describes the Square Terminal settings page. It is visible only while the
 * FIRST_PARTY_TERMINAL_API feature is enabled and requires MANAGE_DEVICES. It shows a connected
 * subtitle while the settings store reports pairing. Its workflow provider wraps the section
 * workflow in a stateless workflow whose screens are built by the supplied view builder. One
 * navigation id is shared between the deep link list and the URL produced for
 * view_buyer_terminal_settings client actions.
 */
package com.squareup.ui.settings.buyerterminal

import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsSectionWorkflow
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsStore
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Only the section workflow is kept as a field; the view builder, features and store are used just
 * to initialize properties.
 */
class BuyerTerminalPageEntry @Inject constructor(
  private val buyerTerminalSettingsSectionWorkflow: BuyerTerminalSettingsSectionWorkflow,
  buyerTerminalSettingsViewFactory: BuyerTerminalSettingsViewBuilder,
  features: Features,
  buyerTerminalSettingsStore: BuyerTerminalSettingsStore
) : PageEntry(), DeepLinkable {
  private val navigationId = "buyerTerminalSettings"
  override val title: ResourceString = ResourceString(R.string.buyer_terminal_settings_page_title)
  override val subtitle: Flow<ResourceString?> =
    buyerTerminalSettingsStore.paired()
      .map { if (it) ResourceString(R.string.peripheral_connected) else null }
  override val icon: Int = R.drawable.ic_terminal_24
  override val analyticsName: String = "Square Terminal"
  /**
   * The first array applies to all regions and the Spanish array goes in the eighth positional
   * slot; the six nulls fill the slots in between.
   */
  override val tags: LocalizedTags = LocalizedTags(
      R.array.buyer_terminal_settings_page_search_tags_all_regions,
      null, null, null, null, null, null,
      R.array.buyer_terminal_settings_page_search_tags_es
  )
  // Back from the section workflow is reported as back pressed on the page.
  override val workflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
        Workflow.stateless { _: SettingsEntryProps ->
          renderChild(buyerTerminalSettingsSectionWorkflow) {
            // The handler ignores the child's output value, so any output the section emits
            // becomes BackPressed.
            action {
              setOutput(SettingsPageOutput.BackPressed)
            }
          }
        },
        buyerTerminalSettingsViewFactory
    )
  override val permissions = setOf(Permission.MANAGE_DEVICES)
  /**
   * The Rx feature flag is converted to a Flow, so the page hides and shows as the flag changes.
   */
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.FIRST_PARTY_TERMINAL_API).asFlow()
  override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> =
    listOf(DeepLinkInfo.NavigationId(navigationId))

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse =
    if (clientAction.view_buyer_terminal_settings != null) {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=$navigationId"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
}
