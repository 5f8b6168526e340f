// Stand-in for Google Pay's Tap and Pay SDK entry point (com.google.android.gms.tapandpay): the API a
// GoogleApiClient is built with and the Tap and Pay calls made through it. Google Pay is a device wallet
// service that this build doesn't have, so the stand-in behaves like a device without Google Pay: the API's
// client fails to connect with API_UNAVAILABLE, every call's PendingResult completes with the status
// TAP_AND_PAY_UNAVAILABLE, and the calls that would start a Google Pay activity start nothing.
package com.google.android.gms.tapandpay

import android.app.Activity
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

object TapAndPay {
  /** No active wallet on the device. */
  const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002

  /** The Tap and Pay API is not available on the device. */
  const val TAP_AND_PAY_UNAVAILABLE = 15009

  @JvmField
  val TAP_AND_PAY_API: Api<Api.ApiOptions.NoOptions> = Api(
    "TapAndPay.API",
    UnavailableTapAndPayClientBuilder(),
    Api.ClientKey<UnavailableTapAndPayClient>()
  )

  /** The Tap and Pay calls. */
  @JvmField
  val TapAndPay: TapAndPayApi = TapAndPayApi()

  class TapAndPayApi internal constructor() {
    fun getActiveWalletId(client: GoogleApiClient): PendingResult<GetActiveWalletIdResult> =
      PendingResults.immediateFailedResult(
        object : GetActiveWalletIdResult {
          override fun getActiveWalletId(): String? = null
          override fun getStatus(): Status = unavailable()
        },
        client
      )

    fun getStableHardwareId(client: GoogleApiClient): PendingResult<GetStableHardwareIdResult> =
      PendingResults.immediateFailedResult(
        object : GetStableHardwareIdResult {
          override fun getStableHardwareId(): String? = null
          override fun getStatus(): Status = unavailable()
        },
        client
      )

    /** Would start Google Pay's create-wallet activity; there is none, so nothing starts. */
    @Suppress("UNUSED_PARAMETER")
    fun createWallet(client: GoogleApiClient, activity: Activity, requestCode: Int) = Unit

    /** Would start Google Pay's push-tokenize activity; there is none, so nothing starts. */
    @Suppress("UNUSED_PARAMETER")
    fun pushTokenize(
      client: GoogleApiClient,
      activity: Activity,
      request: PushTokenizeRequest,
      requestCode: Int
    ) = Unit

    private fun unavailable() = Status(TAP_AND_PAY_UNAVAILABLE, "Tap and Pay is not available")
  }
}
