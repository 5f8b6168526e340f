/*
 * Maps a client action to an items deep link URI, or reports it as unhandled when neither items
 * field is set.
 */
package com.squareup.ui.items

import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

class ItemsClientActionTranslator @Inject constructor() : ClientActionTranslator {

  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse =
    when {
      // Checked in order, so an action with both view_items_applet and create_item set opens the
      // applet rather than item creation.
      clientAction.view_items_applet != null ->
        ClientActionTranslatorResponse.Handled("square-register://items")
      clientAction.create_item != null ->
        ClientActionTranslatorResponse.Handled("square-register://items/create")
      else -> ClientActionTranslatorResponse.Unhandled
    }
}
