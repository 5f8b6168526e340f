package com.squareup.addons.deeplink

import com.squareup.addons.model.AddOnIdentifier
import com.squareup.protos.client.ClientAction

/**
 * A client action that opens one of an add-on's pages, named by [destination].
 */
interface AddOnDeepLink {
  val deepLink: ClientAction
  val addOn: AddOnIdentifier
  val destination: DeepLinkDestination
}
