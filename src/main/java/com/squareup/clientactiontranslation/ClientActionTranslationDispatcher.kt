package com.squareup.clientactiontranslation

import com.squareup.protos.client.ClientAction

/** Carries out a client action the server sent, through the translators of the app's parts. */
interface ClientActionTranslationDispatcher {
  fun handle(clientAction: ClientAction)
}
