package com.squareup.clientactiontranslation

import com.squareup.protos.client.ClientAction

/** Turns a client action the server sent (e.g. in a notification) into a deep link of its part of the app. */
interface ClientActionTranslator {
  fun translate(clientAction: ClientAction): ClientActionTranslatorResponse
}
