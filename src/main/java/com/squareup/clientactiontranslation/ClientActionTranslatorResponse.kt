package com.squareup.clientactiontranslation

/** What a [ClientActionTranslator] made of a client action: a deep link to open, or nothing. */
sealed class ClientActionTranslatorResponse {
  /** The action is handled by opening [url], a deep link of the app. */
  data class Handled(val url: String) : ClientActionTranslatorResponse()

  /** This translator doesn't handle the action. */
  object Unhandled : ClientActionTranslatorResponse()
}
