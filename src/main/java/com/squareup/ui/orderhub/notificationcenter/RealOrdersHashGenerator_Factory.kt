/*
 * Dagger factory for RealOrdersHashGenerator; it has no dependencies, so it is a single object,
 * and create returns that object itself.
 */
package com.squareup.ui.orderhub.notificationcenter

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object RealOrdersHashGenerator_Factory : Factory<RealOrdersHashGenerator> {
  override fun get(): RealOrdersHashGenerator = newInstance()

  @JvmStatic
  fun create(): RealOrdersHashGenerator_Factory = this

  @JvmStatic
  fun newInstance(): RealOrdersHashGenerator = RealOrdersHashGenerator()
}
