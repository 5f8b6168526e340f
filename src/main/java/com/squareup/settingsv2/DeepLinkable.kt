package com.squareup.settingsv2

import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.protos.client.ClientAction

/**
 * Implemented by screens that can be reached via deep link.
 */
interface DeepLinkable {
  /**
   * One entry per deep link that reaches this screen.
   */
  val deepLinkInfoList: List<DeepLinkInfo>

  /**
   * Returns [ClientActionTranslatorResponse.Unhandled] unless overridden.
   */
  @Throws(InterruptedException::class)
  fun handlesClientAction(clientAction: ClientAction): ClientActionTranslatorResponse =
    ClientActionTranslatorResponse.Unhandled
}
