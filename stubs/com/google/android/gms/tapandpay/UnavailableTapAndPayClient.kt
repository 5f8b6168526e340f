// Stand-in for the client that Google's Tap and Pay SDK builds for TapAndPay.TAP_AND_PAY_API: this build
// has no Google Pay service to bind to, so connecting reports API_UNAVAILABLE (on the client's looper, as
// GoogleApiClient wants it) and the client never connects.
package com.google.android.gms.tapandpay

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.IAccountAccessor
import java.io.FileDescriptor
import java.io.PrintWriter

class UnavailableTapAndPayClient(looper: Looper) : Api.Client {
  private val handler = Handler(looper)

  override fun connect(callbacks: BaseGmsClient.ConnectionProgressReportCallbacks) {
    handler.post { callbacks.onReportServiceBinding(ConnectionResult(ConnectionResult.API_UNAVAILABLE)) }
  }

  override fun disconnect() = Unit

  override fun disconnect(reason: String) = Unit

  override fun isConnected(): Boolean = false

  override fun isConnecting(): Boolean = false

  override fun getMinApkVersion(): Int = 0

  override fun getSignInIntent(): Intent = throw UnsupportedOperationException("Tap and Pay has no sign-in")

  override fun getServiceBrokerBinder(): IBinder? = null

  override fun getEndpointPackageName(): String = "com.google.android.gms"

  override fun getLastDisconnectMessage(): String? = null

  override fun getScopesForConnectionlessNonSignIn(): Set<Scope> = emptySet()

  override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {
    writer.append(prefix).println("TapAndPay: unavailable")
  }

  override fun getRemoteService(accountAccessor: IAccountAccessor?, scopes: Set<Scope>?) = Unit

  override fun onUserSignOut(callbacks: BaseGmsClient.SignOutCallbacks) {
    callbacks.onSignOutComplete()
  }

  override fun providesSignIn(): Boolean = false

  override fun requiresAccount(): Boolean = false

  /**
   * Play services' BaseGmsClient answers true here. This stub answers false, as it binds to no
   * Play services.
   */
  override fun requiresGooglePlayServices(): Boolean = false

  override fun requiresSignIn(): Boolean = false

  override fun getAvailableFeatures(): Array<Feature> = emptyArray()

  override fun getRequiredFeatures(): Array<Feature> = emptyArray()
}
