package com.squareup.settingsv2.legacy

import com.squareup.protos.client.ClientAction
import io.reactivex.Observable

/** Passes client actions raised inside settings to whatever opens the pages they name. */
interface SettingsClientActionRelay {
  /** The client actions handed to settings. */
  val onClientAction: Observable<ClientAction>

  fun handle(clientAction: ClientAction)
}
