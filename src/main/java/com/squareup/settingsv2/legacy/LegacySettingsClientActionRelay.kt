/*
 * Routes settings client actions straight to the translation dispatcher instead of publishing them
 * to listeners, so the observable side stays silent.
 */
package com.squareup.settingsv2.legacy

import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.protos.client.ClientAction
import io.reactivex.Observable
import javax.inject.Inject

class LegacySettingsClientActionRelay @Inject constructor(
  private val clientActionTranslationDispatcher: ClientActionTranslationDispatcher
) : SettingsClientActionRelay {
  // Never emits; client actions are handed straight to the ClientActionTranslationDispatcher.
  override val onClientAction: Observable<ClientAction> = Observable.never()

  /**
   * Hands off synchronously; subscribers of onClientAction never see the action.
   */
  override fun handle(clientAction: ClientAction) {
    clientActionTranslationDispatcher.handle(clientAction)
  }
}
