package com.squareup.estimates.edit

/**
 * Signal which primary action flow triggered the show of the set up payments dialog.
 *
 * @property SAVE the set up payments dialog was show because the user attempted to save an estimate.
 * @property SEND the set up payments dialog was show because the user attempted to send an estimate.
 */
enum class SetupPaymentsDialogKey {
  SAVE, SEND
}
