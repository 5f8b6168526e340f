package com.squareup.bill.history.tips

/**
 * Whether tips entered on tenders awaiting a tip may be saved without settling the tenders at the
 * same time.
 */
interface CanSaveTipsWithoutSettling {
  val value: Boolean
}
