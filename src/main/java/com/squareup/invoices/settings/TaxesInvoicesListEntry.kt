/*
 * Declares a taxes list entry for the invoices grouping, forwarding tax counting, feature and
 * account status dependencies to the shared taxes entry.
 */
package com.squareup.invoices.settings

import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.ui.settings.taxes.TaxesSection
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * No section is injected here; the grouping is passed positionally before accountStatusSettings,
 * matching the base constructor.
 */
open class TaxesInvoicesListEntry @Inject constructor(
  res: Res,
  device: Device,
  features: Features,
  enabledTaxCounter: EnabledTaxCounter,
  accountStatusSettings: AccountStatusSettings
) : TaxesSection.ListEntry(
  res,
  device,
  features,
  enabledTaxCounter,
  IposSettingGrouping.INVOICES,
  accountStatusSettings
)
