/*
 * Provides the no-op NoLandingCanceledListener object as the LandingCanceledListener.
 */
package com.squareup.loggedout

import dagger.Module
import dagger.Provides

@Module
internal object NoLandingCanceledListenerModule {
  @Provides fun provideLandingCanceledListener(): LandingCanceledListener {
    return NoLandingCanceledListener
  }
}
