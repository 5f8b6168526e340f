/*
 * Registers a phone reader settings page whose content comes from the ECR settings workflow and
 * its view builder. Its subtitle follows the ECR-enabled preference, switching between enabled and
 * disabled text on each emission, and its visibility follows ECR availability. The page needs the
 * hardware-settings permission and has no search tags. It can be reached by a navigation ID, which
 * handlesClientAction also uses to turn a phone-reader client action into a settings deep link.
 */
package com.squareup.ui.settings.phonereader

import com.f2prateek.rx.preferences2.Preference
import com.squareup.cardreaders.EcrAvailable
import com.squareup.cardreaders.EcrEnabled
import com.squareup.cdx.cardreader.ui.EcrSettingsViewBuilder
import com.squareup.cdx.cardreader.ui.EcrSettingsWorkflow
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.FixedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** Allows for phone-reader-device-specific settings */
class PhoneReaderPageEntry @Inject constructor(
  ecrSettingsWorkflow: EcrSettingsWorkflow,
  ecrSettingsViewFactory: EcrSettingsViewBuilder,
  @EcrEnabled ecrEnabled: Preference<Boolean>,
  ecrAvailable: EcrAvailable
) : PageEntry(), DeepLinkable {
  override val title: TextModel<String> = ResourceString(R.string.phone_reader)
  /**
   * Each preference value is mapped to a resource string, and the Rx stream is then bridged to the
   * Flow the page entry expects.
   */
  override val subtitle: Flow<TextModel<CharSequence>> =
    ecrEnabled.asObservable()
      .map { isEnabled ->
        if (isEnabled) ResourceString(R.string.phone_reader_enabled) else ResourceString(R.string.phone_reader_disabled)
      }
      .asFlow()

  override val analyticsName: String = PHONE_READER_ANALYTICS

  override val workflowProvider: SettingsWorkflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayerRenderingWorkflowProvider(
      ecrSettingsWorkflow,
      ecrSettingsViewFactory
    )

  override val permissions = setOf(Permission.MANAGE_HARDWARE_SETTINGS)

  override val visibility = ecrAvailable.available()

  /**
   * An empty fixed tag list gives this page no search terms.
   */
  override val tags: Tags = FixedTags(listOf())

  companion object {
    private const val PHONE_READER_ANALYTICS = "Phone Reader"
    private const val navigationId = "phoneReaderSettings"
  }

  override val deepLinkInfoList = listOf(DeepLinkInfo.NavigationId(navigationId))

  /**
   * The action is handled only when it carries a view_phone_reader_device_settings payload. The
   * returned URL embeds the same navigationId listed in deepLinkInfoList, so both routes lead to
   * this page.
   */
  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse {
    return if (clientAction.view_phone_reader_device_settings != null) {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=$navigationId"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }
}
