/*
 * Dagger factory singleton; get and newInstance each build a new gateway, while create returns the
 * object itself.
 */
package com.squareup.ui.orderhub

import dagger.internal.Factory

object RealOrderHubAppletGateway_Factory : Factory<RealOrderHubAppletGateway> {
  override fun get(): RealOrderHubAppletGateway = newInstance()

  @JvmStatic fun create(): RealOrderHubAppletGateway_Factory = this
  @JvmStatic fun newInstance(): RealOrderHubAppletGateway = RealOrderHubAppletGateway()
}
