/*
 * Maps a client action to navigation. Any action carrying view_gift_cards_settings is reported as
 * handled with the settings navigation URL, whose navigationID matches the one
 * GiftCardsAddOnCategory declares. Anything else is returned as Unhandled.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

/**
 * Handles [ClientAction.ViewGiftCardsSettings].
 */
class GiftCardSettingsClientActionHandler @Inject constructor() :
  ClientActionTranslator {
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse =
    when {
      clientAction.view_gift_cards_settings != null -> ClientActionTranslatorResponse.Handled(
          "square-register://settings/navigate?navigationID=giftCardsSettings"
      )
      else -> ClientActionTranslatorResponse.Unhandled
    }
}
