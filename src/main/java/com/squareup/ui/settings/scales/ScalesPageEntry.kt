/*
 * Adds the scales page to the settings v2 framework. It supplies the page's title, icon, search
 * tags, required permission and visibility, plus a subtitle that counts connected scales, and
 * renders the scales workflow as a layered screen. Visibility follows the CAN_USE_SCALES feature
 * flag as a flow. A client action asking to view scale device settings becomes a settings
 * navigation link whose navigation ID matches the one in deepLinkInfoList, so both routes lead to
 * this page.
 */
package com.squareup.ui.settings.scales

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.connectedscalesdata.ConnectedScalesRepository
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.scales.ScalesWorkflow
import com.squareup.scales.ScalesWorkflowViewBuilder
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.hardware.connectedDevicesPhraseModel
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class ScalesPageEntry @Inject constructor(
  scalesWorkflow: ScalesWorkflow,
  scalesWorkflowViewFactory: ScalesWorkflowViewBuilder,
  scalesRepository: ConnectedScalesRepository,
  features: Features
) : PageEntry(), DeepLinkable {
  override val title: ResourceString = ResourceString(R.string.scales_settings_title)
  override val icon: Int? = R.drawable.ic_scale_24

  // Renders the scales workflow and reports back-press once it finishes.
  override val workflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      Workflow.stateless { _: SettingsEntryProps ->
        renderChild(scalesWorkflow) {
          // Any output from the scales workflow, whatever its value, ends the page by emitting
          // BackPressed to the settings host.
          action { setOutput(SettingsPageOutput.BackPressed) }
        }
      },
      scalesWorkflowViewFactory
    )

  override val analyticsName: String = "Scales"

  override val permissions = setOf(Permission.MANAGE_HARDWARE_SETTINGS)

  override val tags: LocalizedTags = LocalizedTags(
    R.array.scales_settings_page_search_tags_all_regions
  )

  /**
   * The subtitle is recomputed each time the repository emits a new list of connected scales. Only
   * the list size reaches connectedDevicesPhraseModel, so two connected scales pass 2.
   */
  override val subtitle: Flow<PhraseModel?> = scalesRepository.getConnectedScales().asFlow()
    .map { connectedDevicesPhraseModel(it.size) }

  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.CAN_USE_SCALES).asFlow()

  /**
   * Used both in deepLinkInfoList and in the link built by handlesClientAction, so changing it
   * here keeps the two in step.
   */
  private val navigationId = "scaleSettings"
  override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> = listOf(
    DeepLinkInfo.NavigationId(
      navigationId
    )
  )

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse {
    // Only a non-null view_scale_device_settings field selects this page; every other client
    // action is returned as Unhandled.
    return if (clientAction.view_scale_device_settings != null) {
      ClientActionTranslatorResponse.Handled("square-register://settings/navigate?navigationID=$navigationId")
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }
}
