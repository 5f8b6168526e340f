/*
 * Maps a server-sent ClientAction onto a Help applet deep link URL for the caller to route. The
 * branches are tested in a fixed order, and the first branch that matches decides the URL.
 */
package com.squareup.ui.help

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.protos.client.ClientAction
import com.squareup.referrals.ReferralsVisibility
import javax.inject.Inject

class HelpAppletClientActionTranslator @Inject constructor(
  val referrals: ReferralsVisibility
) : ClientActionTranslator {
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    // Order matters when several fields are set; for example, an action carrying both
    // view_support_message_center and view_tutorials_and_tours yields the messages URL.
    return when {
      clientAction.view_support_message_center != null -> Handled(
          "square-register://help/navigate?navigationID=messages"
      )
      clientAction.view_tutorials_and_tours != null -> Handled(
          "square-register://help/navigate?navigationID=toursAndTutorials"
      )
      clientAction.view_support_applet != null -> Handled("square-register://help")
      clientAction.view_support_applet_help_section != null -> Handled(
          "square-register://help/navigate?navigationID=helpSection"
      )
      // If view_free_processing is set but the referrals section is hidden, this branch is skipped
      // and only the feedback check remains before Unhandled.
      clientAction.view_free_processing != null && referrals.showReferralsSection() -> Handled(
          "square-register://help/navigate?navigationID=helpAppletReferrals"
      )
      clientAction.view_support_applet_feedback_module != null -> Handled(
          "square-register://help/navigate?navigationID=feedbackSection"
      )
      else -> Unhandled
    }
  }
}
