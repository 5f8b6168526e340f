/*
 * Forwards each action passed to handle onto the onClientAction relay for subscribers in the same
 * activity scope. An action sent while no one subscribes is dropped.
 */
package com.squareup.settingsv2.legacy

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class V2SettingsClientActionRelay @Inject constructor() : SettingsClientActionRelay {
  override val onClientAction: PublishRelay<ClientAction> = PublishRelay.create<ClientAction>()

  override fun handle(clientAction: ClientAction) {
    onClientAction.accept(clientAction)
  }
}
