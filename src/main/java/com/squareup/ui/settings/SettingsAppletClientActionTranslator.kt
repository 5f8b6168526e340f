/*
 * Maps a server ClientAction to a settings deep link: the first non-null view field, checked in
 * the order written, picks the URL, and an action with none of them set is Unhandled.
 */
package com.squareup.ui.settings

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class SettingsAppletClientActionTranslator @Inject constructor() : ClientActionTranslator {
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    // When several fields are set only the earliest branch wins; an action carrying both
    // view_bank_account and view_open_tickets_settings yields the bankAccountSettings link.
    return when {
      clientAction.view_settings_applet != null -> {
        Handled("square-register://settings")
      }
      clientAction.view_bank_account != null -> {
        // Every branch after the first uses the settings/navigate path with a navigationID query
        // parameter naming the target section.
        Handled("square-register://settings/navigate?navigationID=bankAccountSettings")
      }
      clientAction.view_deposits_settings != null -> {
        Handled("square-register://settings/navigate?navigationID=instantDepositSettings")
      }
      clientAction.view_signature_receipt_settings != null -> {
        Handled("square-register://settings/navigate?navigationID=signatureSettings")
      }
      clientAction.view_open_tickets_settings != null -> {
        Handled("square-register://settings/navigate?navigationID=openTicketSettings")
      }
      clientAction.view_cash_management_settings != null -> {
        Handled("square-register://settings/navigate?navigationID=cashManagementSettings")
      }
      clientAction.view_team_management_settings != null -> {
        Handled("square-register://settings/navigate?navigationID=teamManagementSettings")
      }
      else -> {
        Unhandled
      }
    }
  }
}
