package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import com.squareup.protos.client.devicesettings.TenderSettings
import kotlinx.parcelize.Parcelize

/** One way to pay offered on the tender selection screen. */
sealed class TenderOption : Parcelable {
  /** An option whose factory is registered under [key] in the tender option map. */
  @Parcelize
  data class TenderOptionKey(val key: String) : TenderOption()

  /** An option given by the device's tender settings alone, with no factory of its own. */
  @Parcelize
  data class LegacyTenderOption(val legacyTender: TenderSettings.Tender) : TenderOption()
}
