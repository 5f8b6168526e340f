package com.squareup.eventstream.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/** The phone network the device is on, as events report it. Null where the device has none. */
interface TelephonyInfoProvider {
  val networkOperatorName: String?

  val networkCountryIso: String?

  /** The network operator's MCC+MNC, except on CDMA networks where it isn't reliable. */
  fun getNonCDMANetworkOperator(): String?

  /** The country of the SIM card. */
  fun getSimCountryIso(): String?

  /** The operator of the SIM card. */
  fun getSimOperatorName(): String?

  /** The mobile country and network codes of the SIM card, when it has them. */
  fun getMccMnc(): MccMnc?

  /** The serial number of the SIM card, when the app may read it. */
  fun getSimSerialNumber(): String?

  /** A mobile country code and mobile network code. */
  data class MccMnc(
    val mcc: String,
    val mnc: String
  )

  companion object {
    @JvmStatic
    fun create(context: Context): TelephonyInfoProvider {
      val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
      return object : TelephonyInfoProvider {
        override val networkOperatorName: String?
          get() = telephony?.networkOperatorName?.ifEmpty { null }

        override val networkCountryIso: String?
          get() = telephony?.networkCountryIso?.ifEmpty { null }

        override fun getNonCDMANetworkOperator(): String? =
          if (telephony == null || telephony.phoneType == TelephonyManager.PHONE_TYPE_CDMA) null
          else telephony.networkOperator?.ifEmpty { null }

        override fun getSimCountryIso(): String? = telephony?.simCountryIso?.ifEmpty { null }

        override fun getSimOperatorName(): String? = telephony?.simOperatorName?.ifEmpty { null }

        override fun getMccMnc(): MccMnc? {
          // The SIM operator is the MCC (three digits) followed by the MNC (two or three).
          val simOperator = telephony?.simOperator ?: return null
          if (simOperator.length < 5) return null
          return MccMnc(simOperator.substring(0, 3), simOperator.substring(3))
        }

        @SuppressLint("MissingPermission", "HardwareIds")
        override fun getSimSerialNumber(): String? =
          try {
            telephony?.simSerialNumber?.ifEmpty { null }
          } catch (e: SecurityException) {
            null
          }
      }
    }
  }
}
