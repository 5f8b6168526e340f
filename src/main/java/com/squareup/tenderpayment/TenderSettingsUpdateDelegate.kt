package com.squareup.tenderpayment

import com.squareup.protos.client.devicesettings.TenderSettings

/** Told each time the merchant's tender settings are changed through [TenderSettingsManager]. */
interface TenderSettingsUpdateDelegate {
  fun onTenderSettingsChanged(tenderSettings: TenderSettings)
}
