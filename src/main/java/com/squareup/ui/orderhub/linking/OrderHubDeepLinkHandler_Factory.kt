/*
 * A Dagger factory that builds an OrderHubDeepLinkHandler from a Features provider.
 */
package com.squareup.ui.orderhub.linking

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderHubDeepLinkHandler_Factory(
  private val features: Provider<Features>
) : Factory<OrderHubDeepLinkHandler> {
  override fun get(): OrderHubDeepLinkHandler {
    // The provider is read on every get(), so each new handler receives whatever Features instance
    // the provider returns at that moment.
    return newInstance(
        features.get())
  }

  companion object {
    @JvmStatic
    fun create(features: Provider<Features>): OrderHubDeepLinkHandler_Factory {
      return OrderHubDeepLinkHandler_Factory(features)
    }

    @JvmStatic
    fun newInstance(features: Features): OrderHubDeepLinkHandler {
      return OrderHubDeepLinkHandler(features)
    }
  }
}
