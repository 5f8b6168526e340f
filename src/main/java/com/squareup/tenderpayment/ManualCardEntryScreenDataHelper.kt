package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData

/** Builds the data of the manual card entry screen for the current transaction. */
interface ManualCardEntryScreenDataHelper {
  fun getScreenData(): ManualCardEntryScreenData
}
