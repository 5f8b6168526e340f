/*
 * Exposes deposit settings as a searchable page in the newer settings framework. Its visibility
 * and permission rules match DepositsSection.Access, but visibility is a Flow here rather than a
 * one-off check. Search tags come from per-country string arrays. A client action asking to view
 * deposit settings is turned into a deep link. The link's navigationID matches the one this page
 * declares, so it routes back here.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.Features
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Settings page entry for transfers, backed by the legacy deposit settings screen.
 */
class TransfersPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  private val features: Features,
  employeeManagement: EmployeeManagement
) : PageEntry(), DeepLinkable {

  override val title: ResourceString =
    ResourceString(com.squareup.common.strings.R.string.instant_deposits_title)
  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider {
      // The factory is called when the provider runs, not when the entry is built.
      factory.create(DepositSettingsScreen)
    }
  override val analyticsName: String = "Transfers"
  override val tags: LocalizedTags = LocalizedTags(
      usTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_us,
      caTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_ca,
      gbTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_gb,
      auTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_au,
      jpTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_jp,
      frTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_fr,
      esTags = com.squareup.settingsapplet.R.array.transfers_page_search_tags_es,
  )
  /**
   * shouldDisplayFeature is read again only when the feature flag emits. A change in employee
   * permissions alone does not emit a new value.
   */
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.DEPOSIT_SETTINGS).asFlow()
      .map { depositSettings ->
        depositSettings && employeeManagement.shouldDisplayFeature(Permission.USE_INSTANT_DEPOSIT)
      }
  /**
   * Must match the navigationID in the URL built by handlesClientAction, or that link will not
   * reach this page.
   */
  override val deepLinkInfoList: List<DeepLinkInfo> =
    listOf(DeepLinkInfo.NavigationId("instantDepositSettings"))

  /**
   * A getter, so the granular-permissions flag is read on every access. With it on, the page needs
   * MANAGE_BALANCE_SETTINGS; otherwise it needs SETTINGS.
   */
  override val permissions: Set<Permission>
    get() = setOf(
      when {
        features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS) ->
          Permission.MANAGE_BALANCE_SETTINGS
        else -> Permission.SETTINGS
      }
    )

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse {
    return when {
      // Only the view_deposits_settings field is checked; any other client action falls through to
      // Unhandled so another entry can claim it.
      clientAction.view_deposits_settings != null -> {
        ClientActionTranslatorResponse.Handled(
            "square-register://settings/navigate?navigationID=instantDepositSettings"
        )
      }
      else -> {
        ClientActionTranslatorResponse.Unhandled
      }
    }
  }
}
