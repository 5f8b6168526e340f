/*
 * Declares a payment-types list entry that wraps the shared base entry and places it in the
 * in-person payment grouping.
 */
package com.squareup.invoices.settings

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.tenderpayment.InvoiceTenderSetting
import com.squareup.tenderpayment.TenderSettingsManager
import com.squareup.ui.settings.paymenttypes.PaymentTypesSettingsSection
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Constructor and superclass parameter orders differ, so tenderSettingsManager is moved ahead of
 * the other two settings when forwarded; keep that mapping if either signature changes.
 */
open class PaymentTypeSettingsInPersonPaymentListEntry @Inject constructor(
  section: PaymentTypesSettingsSection,
  res: Res,
  device: Device,
  customerManagementSettings: CustomerManagementSettings,
  invoiceTenderSetting: InvoiceTenderSetting,
  tenderSettingsManager: TenderSettingsManager
) : PaymentTypesSettingsSection.ListEntry(
  section,
  res,
  device,
  tenderSettingsManager,
  customerManagementSettings,
  invoiceTenderSetting,
  IposSettingGrouping.IN_PERSON_PAYMENT
)
