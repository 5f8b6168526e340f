/*
 * Maps a server ClientAction to a reports deep link. It checks the action's fields in a fixed
 * order and uses the first one that is non-null, and an action with none of them set is returned
 * as Unhandled.
 */
package com.squareup.reports.applet

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class ReportsAppletClientActionTranslator @Inject constructor() : ClientActionTranslator {

  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse =
    when {
      clientAction.view_reports_applet != null -> {
        Handled("square-register://reports")
      }
      clientAction.view_sales_report != null -> {
        Handled("square-register://reports/navigate?navigationID=sales")
      }
      clientAction.view_all_disputes != null -> {
        Handled("square-register://reports/navigate?navigationID=disputes")
      }
      clientAction.view_dispute != null -> {
        // Appending the dispute's payment token as paymentToken makes the link target one dispute
        // rather than the whole disputes list.
        Handled(
            "square-register://reports/navigate?navigationID=disputes&paymentToken=" +
                clientAction.view_dispute.dispute_payment_token
        )
      }
      clientAction.view_current_drawer != null -> {
        Handled("square-register://reports/navigate?navigationID=currentDrawer")
      }
      else -> Unhandled
    }
}
