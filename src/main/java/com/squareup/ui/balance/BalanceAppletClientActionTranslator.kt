/*
 * Turns server client actions that point at deposits or the Square Card home into deposits
 * deep-link URIs, and reports every other action as unhandled.
 */
package com.squareup.ui.balance

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

@ContributesMultibinding(ActivityScope::class)
class BalanceAppletClientActionTranslator @Inject constructor(
  private val storedBalanceAsDefaultAnalytics: StoredBalanceAsDefaultAnalytics,
) : ClientActionTranslator {
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    // The branch is taken when any one of the three deposit fields is non-null; which URI comes
    // back depends only on view_square_card_home.
    return when {
      (
        clientAction.view_deposits_applet != null ||
          clientAction.view_all_deposits != null ||
          clientAction.view_square_card_home != null
        ) -> {
        // view_square_card_home wins even when the other fields are also set: it logs the
        // notifications click, then targets navigation ID squareCard, which the deep-link handler
        // maps to OpenSquareCardSection.
        if (clientAction.view_square_card_home != null) {
          storedBalanceAsDefaultAnalytics.logSetUpSquareCardNotificationsClick()
          Handled("square-register://deposits/navigate?navigationID=squareCard")
        } else {
          Handled("square-register://deposits")
        }
      }
      else -> Unhandled
    }
  }
}
