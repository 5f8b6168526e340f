/*
 * Declares a card-readers settings list entry that reuses the shared card-readers entry but always
 * files it under the in-person payment grouping.
 */
package com.squareup.invoices.settings

import com.squareup.cardreader.CardReaderHub
import com.squareup.ui.settings.paymentdevices.CardReadersSection
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

open class CardReaderInPersonPaymentListEntry @Inject constructor(
  section: CardReadersSection,
  res: Res,
  device: Device,
  cardReaderHub: CardReaderHub
) : CardReadersSection.ListEntry(
  section,
  res,
  device,
  cardReaderHub,
  IposSettingGrouping.IN_PERSON_PAYMENT
)
