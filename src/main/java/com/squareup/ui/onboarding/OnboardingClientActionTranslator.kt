/*
 * Claims server client actions that ask to activate the account or finish account setup, and maps
 * both to one settings/activate deep link.
 */
package com.squareup.ui.onboarding

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class OnboardingClientActionTranslator @Inject constructor() : ClientActionTranslator {

  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    val activate = clientAction.activate_account != null
    val finishSetup = clientAction.finish_account_setup != null

    // An action with only finish_account_setup set yields Handled with the activate link; one with
    // neither field yields Unhandled.
    return if (activate || finishSetup) {
      ClientActionTranslatorResponse.Handled("square-register://settings/activate")
    } else {
      ClientActionTranslatorResponse.Unhandled
    }
  }
}
