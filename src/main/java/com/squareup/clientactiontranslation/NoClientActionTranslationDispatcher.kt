package com.squareup.clientactiontranslation

import com.squareup.protos.client.ClientAction
import javax.inject.Inject

/** The dispatcher of builds that carry out no client actions: each one is dropped. */
class NoClientActionTranslationDispatcher @Inject constructor() : ClientActionTranslationDispatcher {
  override fun handle(clientAction: ClientAction) = Unit
}
