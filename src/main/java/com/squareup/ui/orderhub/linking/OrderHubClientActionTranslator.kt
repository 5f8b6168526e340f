/*
 * Turns a ClientAction carrying view_orders_applet into the orders deep-link URI and reports every
 * other action as unhandled.
 */
package com.squareup.ui.orderhub.linking

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class OrderHubClientActionTranslator @Inject constructor() : ClientActionTranslator {

  /**
   * Translates a ClientAction.view_orders_applet to a uri that can be handled by the
   * OrderHubDeepLinkHandler
   */
  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse =
    if (clientAction.view_orders_applet == null) {
      ClientActionTranslatorResponse.Unhandled
    } else {
      // The URI has host orders and no path segment, so the deep-link handler opens the applet
      // with a null order id.
      ClientActionTranslatorResponse.Handled("square-register://orders")
    }
}
