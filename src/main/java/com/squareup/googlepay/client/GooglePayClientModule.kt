/*
 * Dagger module that exposes the Tap and Pay GoogleApiClient under the GooglePayClient qualifier,
 * built by GooglePayClientFactory.
 */
package com.squareup.googlepay.client

import android.app.Application
import com.google.android.gms.common.api.GoogleApiClient
import dagger.Module
import dagger.Provides

@Module
object GooglePayClientModule {
  @Provides
  @GooglePayClient
  fun providesGooglePayClient(
    applicationContext: Application
  ): GoogleApiClient = GooglePayClientFactory.create(applicationContext)
}
