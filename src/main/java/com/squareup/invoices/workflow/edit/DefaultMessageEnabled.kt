package com.squareup.invoices.workflow.edit

/**
 * Whether an invoice's default message is on, and with it the message; written and read back by
 * [writeDefaultMessageEnabled] and [readDefaultMessageEnabled].
 */
sealed class IsDefaultMessageEnabled {
  object Disabled : IsDefaultMessageEnabled()

  data class Enabled(val message: String) : IsDefaultMessageEnabled()
}
