/*
 * A Dagger factory for the translator: the translator has no dependencies, so one object serves as
 * the factory, and each get() builds a new translator.
 */
package com.squareup.ui.orderhub.linking

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object OrderHubClientActionTranslator_Factory : Factory<OrderHubClientActionTranslator> {
  override fun get(): OrderHubClientActionTranslator {
    return newInstance()
  }

  @JvmStatic
  fun create(): OrderHubClientActionTranslator_Factory {
    // Returns the shared object itself, since there are no providers to capture.
    return this
  }

  @JvmStatic
  fun newInstance(): OrderHubClientActionTranslator {
    return OrderHubClientActionTranslator()
  }
}
