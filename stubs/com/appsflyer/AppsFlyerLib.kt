// Stand-in for the AppsFlyer SDK (an ad attribution service, not rebuilt here): it keeps the
// customer id and whether it was started, and keeps the events logged while started; nothing is
// sent anywhere.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLib private constructor() {
  private var devKey: String? = null
  private var conversionListener: AppsFlyerConversionListener? = null
  var customerUserId: String? = null
    private set
  var isStopped: Boolean = true
    private set

  /** The events logged while started, oldest first: name and values. */
  val loggedEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

  fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
    devKey = key
    conversionListener = listener
    return this
  }

  fun start(context: Context, key: String?, listener: AppsFlyerRequestListener?) {
    if (key.isNullOrEmpty() && devKey.isNullOrEmpty()) {
      listener?.onError(INVALID_DEV_KEY, "No dev key")
      return
    }
    isStopped = false
    listener?.onSuccess()
  }

  fun stop(shouldStop: Boolean, context: Context) {
    isStopped = shouldStop
  }

  fun setCustomerUserId(id: String?) {
    customerUserId = id
  }

  fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
    if (!isStopped) loggedEvents += eventName to (eventValues ?: emptyMap())
  }

  companion object {
    const val INVALID_DEV_KEY = 41

    private val instance = AppsFlyerLib()

    @JvmStatic fun getInstance(): AppsFlyerLib = instance
  }
}
