/*
 * Declares a swipe and chip cards list entry that forwards its settings to the shared base and
 * fixes the in-person payment grouping.
 */
package com.squareup.invoices.settings

import com.squareup.settings.server.SwipeChipCardsSettings
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSection
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

open class SwipeChipCardInPersonPaymentEntry @Inject constructor(
  section: SwipeChipCardsSection,
  res: Res,
  device: Device,
  swipeChipCardsSettings: SwipeChipCardsSettings
) : SwipeChipCardsSection.ListEntry(
  section,
  res,
  device,
  swipeChipCardsSettings,
  IposSettingGrouping.IN_PERSON_PAYMENT
)
