/*
 * Builds a GoogleApiClient with the Tap and Pay API added. Connection, suspension and failure
 * events are only logged, all under one Timber tag. The listeners are fields of this singleton
 * object, so every client it creates shares the same two callback instances.
 */
package com.squareup.googlepay.client

import android.app.Application
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tapandpay.TapAndPay
import timber.log.Timber

object GooglePayClientFactory {
  private val connectionCallback = object : GoogleApiClient.ConnectionCallbacks {
    override fun onConnected(bundle: Bundle?) {
      Timber.tag("GooglePayClientFactory").d("Tap and Pay Api Connected: $bundle")
    }

    override fun onConnectionSuspended(cause: Int) {
      Timber.tag("GooglePayClientFactory").d("Tap and Pay Api Connection Suspended: $cause")
    }
  }

  private val connectionFailedCallback =
    GoogleApiClient.OnConnectionFailedListener { onConnectionFailed(it) }

  private fun onConnectionFailed(result: ConnectionResult) {
    Timber.tag("GooglePayClientFactory").d("Tap and Pay Api Connection Failed: $result")
  }

  /**
   * Building does not connect the client; these callbacks fire only after the caller connects the
   * returned instance.
   */
  fun create(applicationContext: Application): GoogleApiClient =
    GoogleApiClient.Builder(applicationContext, connectionCallback, connectionFailedCallback)
      .addApi(TapAndPay.TAP_AND_PAY_API)
      .build()
}
