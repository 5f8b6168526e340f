/*
 * Dagger module contributed to the app-scoped graph that builds a SafetyNetClient from the
 * Application, so callers can inject the client directly.
 */
package com.squareup.safetynet

import android.app.Application
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object SafetyNetClientModule {
  @Provides
  fun getClient(application: Application): SafetyNetClient =
    SafetyNet.getClient(application)
}
