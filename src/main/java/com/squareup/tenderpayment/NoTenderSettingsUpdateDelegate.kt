package com.squareup.tenderpayment

import com.squareup.protos.client.devicesettings.TenderSettings
import javax.inject.Inject

/**
 * For apps where nothing else shows the tender settings (no buyer display to update): the change
 * the manager has saved needs no further telling.
 */
class NoTenderSettingsUpdateDelegate @Inject constructor() : TenderSettingsUpdateDelegate {
  override fun onTenderSettingsChanged(tenderSettings: TenderSettings) = Unit
}
