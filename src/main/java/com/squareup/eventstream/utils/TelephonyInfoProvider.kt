package com.squareup.eventstream.utils

import android.content.Context
import android.telephony.TelephonyManager

/** The phone network the device is on, as events report it. Null where the device has none. */
interface TelephonyInfoProvider {
  val networkOperatorName: String?

  val networkCountryIso: String?

  companion object {
    @JvmStatic
    fun create(context: Context): TelephonyInfoProvider {
      val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
      return object : TelephonyInfoProvider {
        override val networkOperatorName: String?
          get() = telephony?.networkOperatorName?.ifEmpty { null }

        override val networkCountryIso: String?
          get() = telephony?.networkCountryIso?.ifEmpty { null }
      }
    }
  }
}
