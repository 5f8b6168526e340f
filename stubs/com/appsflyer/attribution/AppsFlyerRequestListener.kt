// Stand-in for the AppsFlyer SDK's start callback (see AppsFlyerLib).
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
  fun onSuccess()
  fun onError(errorCode: Int, errorDecription: String)
}
