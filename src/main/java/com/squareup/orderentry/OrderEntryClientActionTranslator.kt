/*
 * Maps client actions to a deep link: only actions carrying view_checkout_applet are handled.
 */
package com.squareup.orderentry

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

/**
 * Translate client actions directed to OrderEntry into a deep link.
 */
class OrderEntryClientActionTranslator @Inject constructor() : ClientActionTranslator {
  override fun translate(
    clientAction: ClientAction
  ): ClientActionTranslatorResponse =
    if (clientAction.view_checkout_applet == null) {
      ClientActionTranslatorResponse.Unhandled
    } else {
      // This URI has host "checkout" and an empty path, a form OrderEntryDeepLinkHandler accepts.
      ClientActionTranslatorResponse.Handled("square-register://checkout")
    }
}
