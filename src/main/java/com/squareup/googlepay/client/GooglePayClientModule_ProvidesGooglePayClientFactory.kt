/*
 * Dagger factory that produces the qualified GoogleApiClient by reading the Application from its
 * Provider and passing it to GooglePayClientModule. The static providesGooglePayClient wraps that
 * call in a non-null check. A null result therefore fails right away with the non-@Nullable
 * message instead of being handed on.
 */
package com.squareup.googlepay.client

import android.app.Application
import com.google.android.gms.common.api.GoogleApiClient
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(
  "UNCHECKED_CAST",
  "RemoveExplicitTypeArguments",
  "MemberVisibilityCanBePrivate",
  "FunctionName",
  "ClassName"
)
class GooglePayClientModule_ProvidesGooglePayClientFactory(
  private val applicationContext: Provider<Application>
) : Factory<GoogleApiClient> {

  /**
   * The provider and module are called again on every get(), so each call builds a new client.
   */
  override fun get(): GoogleApiClient =
      providesGooglePayClient(applicationContext.get())

  companion object {
    @JvmStatic
    fun create(applicationContext: Provider<Application>): GooglePayClientModule_ProvidesGooglePayClientFactory {
      return GooglePayClientModule_ProvidesGooglePayClientFactory(applicationContext)
    }

    @JvmStatic
    fun providesGooglePayClient(applicationContext: Application): GoogleApiClient =
        Preconditions.checkNotNull(GooglePayClientModule.providesGooglePayClient(
            applicationContext), "Cannot return null from a non-@Nullable @Provides method")
  }
}
