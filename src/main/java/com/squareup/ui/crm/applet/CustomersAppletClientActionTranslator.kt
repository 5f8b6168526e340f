/*
 * Maps a server client action to a customers deep-link URI, checking fields in a fixed order so
 * the first non-null one wins; an action carrying none of the three is returned as Unhandled.
 */
package com.squareup.ui.crm.applet

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Handled
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse.Unhandled
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class CustomersAppletClientActionTranslator @Inject constructor() : ClientActionTranslator {
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    return when {
      clientAction.view_customers_applet != null -> {
        Handled("square-register://customers")
      }
      clientAction.view_customer_message_center != null -> {
        Handled("square-register://customers/navigate?navigationID=feedback")
      }
      clientAction.view_customer_conversation != null -> {
        // CustomersDeepLinkHandler reads these URIs back: the customers host, the /navigate path
        // and navigationID=feedback select the feedback route, and a non-empty conversationToken
        // adds the conversation detail screen.
        Handled(
            "square-register://customers/navigate?navigationID=feedback&conversationToken=${
              clientAction.view_customer_conversation.conversation_token}"
        )
      }
      else -> Unhandled
    }
  }
}
