/*
 * Supplies the LandingCanceledListener from NoLandingCanceledListenerModule as a single shared
 * Dagger factory; get() and the static provide method both call the module and throw if it returns
 * null.
 */
package com.squareup.loggedout

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

object NoLandingCanceledListenerModule_ProvideLandingCanceledListenerFactory : Factory<LandingCanceledListener> {
  override fun get(): LandingCanceledListener {
    return provideLandingCanceledListener()
  }

  @JvmStatic
  fun create(): NoLandingCanceledListenerModule_ProvideLandingCanceledListenerFactory {
    return this
  }

  @JvmStatic
  fun provideLandingCanceledListener(): LandingCanceledListener {
    return Preconditions.checkNotNull(NoLandingCanceledListenerModule.provideLandingCanceledListener(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
