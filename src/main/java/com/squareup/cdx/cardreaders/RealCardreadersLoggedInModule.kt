/*
 * In the logged-in scope, requests for Cardreaders get RealCardreaders, and requests for V2ApiShim
 * get an object that overrides nothing.
 */
package com.squareup.cdx.cardreaders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.V2ApiShim
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module @ContributesTo(LoggedInScope::class)
abstract class RealCardreadersLoggedInModule {

  @Binds
  abstract fun provideCardReaders(
    cardreaders: RealCardreaders
  ): Cardreaders

  /**
   * The Provides method sits in the companion because Dagger allows no instance Provides methods
   * in an abstract module that also declares Binds.
   */
  companion object {
    @Provides
    fun provideNoV2ApiShim(): V2ApiShim {
      return object : V2ApiShim {}
    }
  }
}
