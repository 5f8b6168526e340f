/*
 * Describes the Printers entry in the settings list: its title, icon, search tags, required
 * permission, live subtitle and how the page opens. A feature flag chooses between the new layered
 * printer stations workflow and the legacy list screen. The subtitle sends enabled stations from
 * an Rx source through the count flow and then the phrase flow. A client action for printer device
 * settings is answered with a navigation link that uses the same id as the deep link.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.cdx.printerstations.PrinterStationsViewBuilder
import com.squareup.cdx.printerstations.PrinterStationsWorkflow
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.print.PrinterStations
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.SettingsWorkflowProvider.WorkflowAndViewBuilderProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class PrintersPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  printerStationsWorkflow: PrinterStationsWorkflow,
  printerStationsViewFactory: PrinterStationsViewBuilder,
  printerStations: PrinterStations,
  features: Features
) : PageEntry(), DeepLinkable {
  override val title = ResourceString(R.string.printer_settings_label)
  override val icon = R.drawable.ic_printer_24

  /**
   * The flag is read only once, when this entry is constructed, so changing the flag later does
   * not switch the provider for this instance.
   */
  override val workflowProvider: SettingsWorkflowProvider =
    if (features.isEnabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI)) {
      WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
        PrinterStationsStatelessWorkflow(printerStationsWorkflow),
        printerStationsViewFactory
      )
    } else {
      LegacyWorkflowProvider { factory.create(PrinterStationsListScreen.INSTANCE) }
    }

  override val analyticsName = "Printers"

  override val permissions = setOf(Permission.MANAGE_HARDWARE_SETTINGS)

  override val tags = LocalizedTags(R.array.printers_settings_page_search_tags_all_regions)

  /**
   * Example: an emission of three enabled stations, one of them internal, gives a count of 2,
   * which becomes the phrase model for 2.
   */
  override val subtitle: Flow<PhraseModel?> =
    EnabledStationsPhraseFlow(
      EnabledStationCountFlow(printerStations.allEnabledStations().asFlow())
    )

  private val navigationId = "printerSettings"
  override val deepLinkInfoList = listOf(DeepLinkInfo.NavigationId(navigationId))
  /**
   * run returns a Handled value that is never null, so Unhandled is returned only when
   * view_printer_device_settings is null.
   */
  override fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse =
    clientAction.view_printer_device_settings?.run {
      ClientActionTranslatorResponse.Handled("square-register://settings/navigate?" +
        "navigationID=$navigationId")
    } ?: ClientActionTranslatorResponse.Unhandled
}
