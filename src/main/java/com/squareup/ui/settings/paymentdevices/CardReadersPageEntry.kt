/*
 * Adds a card reader page to settings that opens the card readers screen through a legacy
 * workflow, requires the hardware settings permission and offers search tags for each region. Its
 * subtitle follows the card reader state stream and turns the count of non-embedded readers into a
 * phrase. It also advertises a navigation deep link and turns a client action asking for payment
 * device settings into a URL carrying that same navigation ID.
 */
package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.permissions.Permission
import com.squareup.permissions.Permission.MANAGE_HARDWARE_SETTINGS
import com.squareup.protos.client.ClientAction
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.DeepLinkInfo
import com.squareup.settingsv2.DeepLinkable
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.hardware.connectedDevicesPhraseModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Settings page entry for Square card readers. The subtitle shows how many
 * non-embedded card readers are currently known.
 */
class CardReadersPageEntry @Inject constructor(
  private val factory: SettingsLegacyWorkflowFactory,
  private val cardreaders: Cardreaders
) : PageEntry(),
    DeepLinkable {
  override val title: ResourceString = ResourceString(R.string.square_reader_settings_page_title)
  override val icon: Int = R.drawable.ic_card_reader_r12_24

  /**
   * Screen creation is deferred to this lambda, so the factory runs only when the provider is
   * invoked.
   */
  override val workflowProvider = LegacyWorkflowProvider {
    factory.create(CardReadersScreen.INSTANCE)
  }

  override val permissions: Set<Permission> = setOf(MANAGE_HARDWARE_SETTINGS)
  override val analyticsName: String = "Square Reader"
  /**
   * Eight region-specific tag arrays are supplied here, unlike the single all-regions array used
   * by the security category.
   */
  override val tags: LocalizedTags = LocalizedTags(
    R.array.square_reader_settings_page_search_tags_us,
    R.array.square_reader_settings_page_search_tags_ca,
    R.array.square_reader_settings_page_search_tags_gb,
    R.array.square_reader_settings_page_search_tags_au,
    R.array.square_reader_settings_page_search_tags_jp,
    R.array.square_reader_settings_page_search_tags_ie,
    R.array.square_reader_settings_page_search_tags_fr,
    R.array.square_reader_settings_page_search_tags_es,
  )

  /**
   * asFlow turns the Rx cardreadersState stream into a Flow, and each emitted state is mapped to a
   * fresh subtitle. For example, a list holding one embedded reader and two other readers yields
   * connectedDevicesPhraseModel(2). An empty list yields a count of 0.
   */
  override val subtitle: Flow<PhraseModel?> = cardreaders.cardreadersState.asFlow()
    .map { cardreaderList ->
      val r6ReaderCount = cardreaderList.allCardreaders.filter {
        isSquareReader(it.identifier)
      }.size
      connectedDevicesPhraseModel(r6ReaderCount)
    }

  //region DeepLinks
  private val navigationId = "paymentDeviceSettings"
  override val deepLinkInfoList: List<DeepLinkInfo.NavigationId> =
      listOf(DeepLinkInfo.NavigationId(navigationId))

  override fun handlesClientAction(clientAction: ClientAction) =
    when {
      // Only the presence of view_payment_device_settings is checked, and its contents are
      // ignored. Any other action falls through to Unhandled.
      clientAction.view_payment_device_settings != null -> {
        val deepLink =
          "square-register://settings/navigate?navigationID=$navigationId"
        ClientActionTranslatorResponse.Handled(deepLink)
      }
      else -> ClientActionTranslatorResponse.Unhandled
    }
  //endregion

  /**
   * Embedded card readers are not counted as Square Readers.
   */
  private fun isSquareReader(cardreaderIdentifier: CardreaderIdentifier) =
    cardreaderIdentifier !is EmbeddedCardreaderIdentifier
}
