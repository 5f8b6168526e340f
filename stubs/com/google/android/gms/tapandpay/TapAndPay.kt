// Stand-in for Google Pay's Tap and Pay API entry point (com.google.android.gms.tapandpay): the
// API a GoogleApiClient is built with. This build has no Tap and Pay service, so the API has no
// client of its own: a client built with it can't connect to Tap and Pay.
package com.google.android.gms.tapandpay

import com.google.android.gms.common.api.Api

object TapAndPay {
  @JvmField
  val TAP_AND_PAY_API: Api<Api.ApiOptions.NoOptions> = Api(
    "TapAndPay.API",
    object : Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {},
    Api.ClientKey<Api.Client>()
  )
}
