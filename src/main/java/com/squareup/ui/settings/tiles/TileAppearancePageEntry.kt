/*
 * Describes the item appearance settings page: a fixed title, a subtitle that follows the tile
 * type, a legacy screen to open, and search tags. Subtitle and visibility are Rx streams bridged
 * into Flows, so they update when the tile type or screen size changes. The entry is visible only
 * on tablet-sized screens.
 */
package com.squareup.ui.settings.tiles

import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Device
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Provides the page entry for the item appearance section in Settings.
 */
class TileAppearancePageEntry  @Inject constructor(
  private val tileSettings: TileAppearanceSettings,
  private val legacyWorkflowFactory: SettingsLegacyWorkflowFactory,
  private val device: Device,
) : PageEntry() {
  override val workflowProvider: SettingsWorkflowProvider = SettingsWorkflowProvider.LegacyWorkflowProvider {
    legacyWorkflowFactory.create(TileAppearanceScreen.INSTANCE)
  }

  override val title: TextModel<String> = ResourceString(
    R.string.item_appeareance_settings_label
  )

  /**
   * The when covers IMAGE and TEXT with no else branch, so a new TileType fails to compile until
   * it is mapped to a string.
   */
  override val subtitle: Flow<TextModel<CharSequence>> = tileSettings.observeTileType()
      .map { tileType ->
        when (tileType) {
          TileAppearanceSettings.TileType.IMAGE -> ResourceString(R.string.item_appeareance_option_image)
          TileAppearanceSettings.TileType.TEXT -> ResourceString(R.string.item_appeareance_option_text)
        }
      }
      .asFlow()

  /**
   * Re-emits on each screen size change. For example, a non-tablet size emits false and hides the
   * entry.
   */
  override val visibility: Flow<Boolean> = device
      .screenSize.map { it.isTablet }
      .asFlow()

  override val tags: Tags = LocalizedTags(R.array.item_appearance_settings_page_search_tags_all_regions)

  override val analyticsName: String = "Item appearance"
}
