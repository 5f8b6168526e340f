/*
 * Provides one app-wide instance of each of the four Felica service interfaces to the Dagger
 * graph. Each provider gets a ServiceCreator chosen by a qualifier annotation and asks it to build
 * the matching interface class. The short, medium and long timeout services each use their own
 * authenticated creator, while the speed-test service uses the unauthenticated one.
 */
package com.squareup.cardreader

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaLongTimeoutService
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.cardreader.felica.FelicaShortTimeoutService
import com.squareup.cardreader.felica.FelicaSpeedTestService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.FelicaLongTimeoutAuthenticated
import com.squareup.http.FelicaMediumTimeoutAuthenticated
import com.squareup.http.FelicaShortTimeoutAuthenticated
import dagger.Module
import dagger.Provides

/**
 * Anvil adds this module to the AppScope component, so these bindings are available without
 * listing the module in a component.
 */
@ContributesTo(AppScope::class)
@Module
object FelicaServiceReleaseModule {

  /**
   * SingleIn ties the instance to the AppScope component; without it, each injection would call
   * create again and build a new instance.
   */
  @SingleIn(AppScope::class)
  @Provides fun provideFelicaService(
    @FelicaShortTimeoutAuthenticated serviceCreator: ServiceCreator
  ): FelicaShortTimeoutService {
    return serviceCreator.create(FelicaShortTimeoutService::class.java)
  }

  @SingleIn(AppScope::class)
  @Provides fun provideFelicaMediumTimeoutService(
    @FelicaMediumTimeoutAuthenticated serviceCreator: ServiceCreator
  ): FelicaMediumTimeoutService {
    return serviceCreator.create(FelicaMediumTimeoutService::class.java)
  }

    @SingleIn(AppScope::class)
    @Provides fun provideFelicaLongTimeoutService(
        @FelicaLongTimeoutAuthenticated serviceCreator: ServiceCreator
    ): FelicaLongTimeoutService {
        return serviceCreator.create(FelicaLongTimeoutService::class.java)
    }

  /**
   * Unlike the other three providers, this one takes the RetrofitUnauthenticated creator instead
   * of an authenticated Felica qualifier.
   */
  @SingleIn(AppScope::class)
  @Provides fun provideSpeedTestService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): FelicaSpeedTestService {
    return serviceCreator.create(FelicaSpeedTestService::class.java)
  }
}
