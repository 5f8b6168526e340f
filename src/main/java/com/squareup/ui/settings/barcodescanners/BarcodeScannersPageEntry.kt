/*
 * Registers the barcode scanner settings page with the settings framework: its title, icon, search
 * tags, required permission and a legacy workflow provider that builds the page from the
 * BarcodeScannersSettingsScreen key. The subtitle comes from the tracker's Rx stream of scanners,
 * converted to a Flow. The page can be reached by deep link through one navigation id. Client
 * actions asking to view barcode scanner device settings become a navigate URL that carries that
 * same id.
 */
package com.squareup.ui.settings.barcodescanners

import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.protos.client.ClientAction
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.hardware.connectedDevicesPhraseModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Settings entry for barcode scanners.
 */
class BarcodeScannersPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  barcodeScannerTracker: BarcodeScannerTracker
) : PageEntry(), DeepLinkable {
  override val title: ResourceString =
    ResourceString(R.string.barcode_scanners_settings_page_title)
  override val icon: Int = R.drawable.ic_barcode_scanner_24
  override val workflowProvider: SettingsWorkflowProvider.LegacyWorkflowProvider =
    SettingsWorkflowProvider.LegacyWorkflowProvider {
      // The lambda defers building the legacy workflow until the provider invokes it, instead of
      // doing so when the entry is constructed.
      factory.create(BarcodeScannersSettingsScreen.INSTANCE)
    }
  override val analyticsName: String = "Barcode scanners"
  override val permissions: Set<Permission> =
    setOf(Permission.MANAGE_HARDWARE_SETTINGS)
  override val tags: LocalizedTags =
    LocalizedTags(R.array.barcode_scanners_settings_page_search_tags_all_regions)
  // Subtitle shows how many barcode scanners are currently connected.
  override val subtitle: Flow<PhraseModel?> =
    barcodeScannerTracker.barcodeScanners()
      .asFlow()
      .map { connectedDevicesPhraseModel(it.size) }

  /**
   * The same id feeds both the deep link list and the URL built in handlesClientAction, so
   * changing it changes both together.
   */
  private val navigationId = "barcodeScannerSettings"
  override val deepLinkInfoList = listOf(DeepLinkInfo.NavigationId(navigationId))

  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse =
    if (clientAction.view_barcode_scanner_device_settings != null) {
      ClientActionTranslatorResponse.Handled(
        "square-register://settings/navigate?navigationID=$navigationId"
      )
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
}
