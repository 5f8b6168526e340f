package com.squareup.orderentry.pages

/** Whether order entry is selling, or editing its favorites pages. */
enum class LegacyOrderEntryMode {
  SALE,
  EDIT
}
