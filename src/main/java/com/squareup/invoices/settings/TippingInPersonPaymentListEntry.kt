/*
 * Declares a tipping list entry that reuses the shared tipping entry, passing account status
 * settings and the in-person payment grouping.
 */
package com.squareup.invoices.settings

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.settings.tipping.TippingSection
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

open class TippingInPersonPaymentListEntry @Inject constructor(
  section: TippingSection,
  res: Res,
  device: Device,
  accountStatusSettings: AccountStatusSettings
) : TippingSection.ListEntry(
  section,
  res,
  device,
  accountStatusSettings,
  IposSettingGrouping.IN_PERSON_PAYMENT
)
